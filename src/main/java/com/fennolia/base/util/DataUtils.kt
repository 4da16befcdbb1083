/*
 * Maps stored codes to Chinese display labels for order status, gender and user identity. Any
 * unknown code gives an empty string.
 */
package com.fennolia.base.util

object DataUtils {

        /**
         * @param status 0：待处理 1：已处理
         */
        fun getOrderStatus(status: Int): String {
            // For example, 1 gives 已处理, and 2 or -1 give an empty string.
            return when(status) {
                (0) -> "待处理"
                (1) -> "已处理"
                else -> ""
            }
        }

        /**
         * @param type 0：男  1：女
         */
        fun getGender(type: Int): String {
            return when(type) {
                (0) -> "男"
                (1) -> "女"
                else -> ""
            }
        }

        /**
         * 获取身份： family 家属  tenant 租户  proprietor 业主
         */
        fun getUserType(status: String?): String {
            // A null identity returns empty before matching, and matching is case-sensitive, so
            // "Tenant" also gives an empty string.
            status ?: return ""
            return when(status) {
                ("family") -> "家属"
                ("tenant") -> "租户"
                ("proprietor") -> "业主"
                else -> ""
            }
        }
}
