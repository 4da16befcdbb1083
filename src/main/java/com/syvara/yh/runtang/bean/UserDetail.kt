/*
 * Holds one user's profile as read-only values, each fixed at construction; the only derived
 * member is the certification flag, which is recomputed from the stored status code on every read.
 */
package com.syvara.yh.runtang.bean

class UserDetail(
        val primaryKey: String, //用户id
        val key: String,//用户id
        val nickname: String,  //昵称
        val avatarUrl: String,  //头像地址
        val username: String,  //姓名
        val phone: String,  //手机号
        val idCardNo: String,  //身份证
        val idCardAddress: String?,//户籍地址
        val nation: String,  //民族
        val workUnit: String,  //工作单位
        val education: String,  //学历
        val currentSpaceGoodName: String,  //现居住地
        val educationList: List<KeyValue>,//学历类型
        val educationInfo: EducationInfo,
        val graduationSourceList: List<KeyValue>,
        val political: Int,//政治面貌
        val politicalList: List<KeyValue>,
        val marriage: Int,//婚姻状态
        val marriageList: List<KeyValue>,
        val certificationStatus: Int//是否认证值
) {
    /**
     * True only when certificationStatus is exactly 1; 0, 2 or any other code gives false.
     */
    val isCertified: Boolean
        get():Boolean{
            return certificationStatus == 1
        }
}
