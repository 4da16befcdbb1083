/*
 * Mutable request model holding one nullable tree-node record and an integer delta; every property
 * may be null.
 */
package com.elvitra.executive.modules.web.requst

data class RoomKeyRec(
    var data: Data?,
    var delta: Int?
) {
    data class Data(
        var checked: Boolean?,
        var child: Any?,
        var disabled: Boolean?,
        var key: String?,
        var leaf: Boolean?,
        var name: String?,
        var parentKey: String?,
        var residenceKey: String?,
        var selected: Boolean?
    )
}
