/*
 * Builds request parameters from typed arguments and hands them to ApiService, returning its
 * Observables mostly unchanged. Parameters go into ordered maps made by getMap. Paged lists add
 * pageSize and currentPage, and optional filters are added only when they carry a value. Three
 * methods reshape the reply. uploadFiles builds a multipart form and turns a raw string reply into
 * Results. download and downloadPdf write the response bytes to a file and wrap that File. Nothing
 * is cached or shared between calls apart from the two injected services.
 */
package com.syvara.yh.runtang.apiservice

import com.syvara.yh.runtang.bean.ActivityVo
import com.syvara.yh.runtang.bean.BannerVo
import com.syvara.yh.runtang.bean.Bounced
import com.syvara.yh.runtang.bean.Cart
import com.syvara.yh.runtang.bean.Commodity
import com.syvara.yh.runtang.bean.CommodityCategory
import com.syvara.yh.runtang.bean.Community
import com.syvara.yh.runtang.bean.Convention
import com.syvara.yh.runtang.bean.Conversation
import com.syvara.yh.runtang.bean.EmptyResult
import com.syvara.yh.runtang.bean.FilterGroup
import com.syvara.yh.runtang.bean.House
import com.syvara.yh.runtang.bean.HouseDetail
import com.syvara.yh.runtang.bean.HouseKeeper
import com.syvara.yh.runtang.bean.HouseLayout
import com.syvara.yh.runtang.bean.IMSign
import com.syvara.yh.runtang.bean.LifeBackground
import com.syvara.yh.runtang.bean.LifeMenu
import com.syvara.yh.runtang.bean.Lock
import com.syvara.yh.runtang.bean.LockSecretKey
import com.syvara.yh.runtang.bean.MenuData
import com.syvara.yh.runtang.bean.MoreHouse
import com.syvara.yh.runtang.bean.MyRight
import com.syvara.yh.runtang.bean.Notice
import com.syvara.yh.runtang.bean.NullBean
import com.syvara.yh.runtang.bean.ParticularsUrl
import com.syvara.yh.runtang.bean.PositingVo
import com.syvara.yh.runtang.bean.Project
import com.syvara.yh.runtang.bean.Rows
import com.syvara.yh.runtang.bean.SecondHand
import com.syvara.yh.runtang.bean.Topic
import com.syvara.yh.runtang.bean.UpgradeDataBean
import com.syvara.yh.runtang.bean.UploadFilesVO
import com.syvara.yh.runtang.extend.jsonToBean
import com.syvara.yh.runtang.module.lock.OpenLockRecordBean
import com.syvara.yh.runtang.network.Results
import com.syvara.yh.runtang.util.FileUtils
import io.reactivex.Observable
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject

/**
 * Two ApiService instances are injected. stringService is used only by uploadFiles, whose reply it
 * delivers as a String, and every other call goes through service.
 */
class ApiRepository @Inject constructor(val service: ApiService, val stringService: ApiService) {

    /**
     * The caller's map is passed straight through, so its keys must already match what getHouse
     * expects.
     */
    fun getHomeData(map: Map<String, Any>): Observable<Results<List<HouseLayout>>> {
        return service.getHouse(map)
    }

    fun getCommunityList(): Observable<Results<List<Community>>> {
        return service.getCommunityList()
    }

    fun getHouseByType(primaryKey: String, currentPage: Int): Observable<Results<List<Rows>>> {
        // The page size is fixed at 20 here, unlike getTopics where it is a parameter. For
        // example, currentPage 3 sends productId, currentPage=3 and pageSize=20.
        val map = getMap("productId" to primaryKey, "currentPage" to currentPage, "pageSize" to 20)
        return service.getHouseByType(map)
    }

    fun getCurrentProject(projectId: String): Observable<Results<Project>> {
        val map = getMap("projectId" to projectId)
        return service.getCurrentProject(map)
    }

    fun updateProject(projectId: String): Observable<Results<Any>> {
        val map = getMap("projectId" to projectId)
        return service.upDateProject(map)
    }

    fun getCommodityCategories(merchantId: String): Observable<Results<List<CommodityCategory>>> {
        val map = getMap("merchantId" to merchantId)
        return service.getCommodityCategories(map)
    }

    fun getCommodities(categoryId: String): Observable<Results<List<Commodity>>> {
        val map = getMap("categoryId" to categoryId)
        return service.getCommodities(map)
    }

    fun getCart(merchantId: String): Observable<Results<Cart>> {
        return service.getShoppingCar(getMap("merchantId" to merchantId))
    }

    fun addShoppingCar(merchantId: String, commodityId: String, quantity: Int): Observable<Results<EmptyResult>> {
        return service.addShoppingCar(getMap("merchantId" to merchantId,
                "commodityId" to commodityId, "quantity" to quantity))
    }

    fun deleteShoppingCar(merchantId: String, commodityId: String, quantity: Int): Observable<Results<EmptyResult>> {
        return service.deleteShoppingCar(getMap("merchantId" to merchantId,
                "commodityId" to commodityId, "quantity" to quantity))
    }

    /**
     * linkedMapOf keeps insertion order, so parameters reach the service in the order written. If
     * two pairs share a key, the later value wins. The map is mutable so that callers can add
     * optional keys afterwards.
     */
    private fun getMap(vararg pairs: Pair<String, Any>): MutableMap<String, Any> {
        return linkedMapOf(*pairs)
    }

    /**
     * A null createTime is sent as an empty string rather than left out, unlike getTopics, which
     * omits the key.
     */
    fun getActivityList(currentPage: Int, createTime: String?): Observable<Results<List<ActivityVo>>> {
        return service.getActivityList(getMap("pageSize" to 20, "currentPage" to currentPage,
                "createTime" to (createTime ?: "")))
    }

    fun getPostingList(currentPage: Int): Observable<Results<List<PositingVo>>> {
        return service.getPostingList(getMap("pageSize" to 20, "currentPage" to currentPage))
    }

    fun getBannerList(banner: String?): Observable<Results<List<BannerVo>>> {
        // When banner is null or empty, no location key is added and the service receives an empty
        // map.
        return service.getBannerList(getMap().apply {
            if (!banner.isNullOrEmpty()) {
                put("location", banner)
            }
        })
    }

    fun getTopics(currentPage: Int, pageSize: Int = 20, time: Long?): Observable<Results<List<Topic>>> {
        val map = getMap("pageSize" to pageSize, "currentPage" to currentPage)
        // Both null and 0 mean no time filter. A call with time=0 sends only pageSize and
        // currentPage.
        if (time != null && time != 0L) {
            map["createTime"] = time
        }
        return service.getTopics(map)
    }

    fun uploadFiles(files: MutableList<String>,type:String? = null): Observable<Results<UploadFilesVO>> {
        val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Each path adds one part named "file". An empty list produces a form with no parts. The
        // files are not checked for existence here.
        for (filePath in files) {
            val file = File(filePath)
            val requestBody = file.asRequestBody("multipart/form-data".toMediaType())
            multipartBody.addFormDataPart("file", file.name, requestBody)
            // This check sits inside the loop, so a "type" part is added once per file. Two paths
            // with type "x" give two "type" parts.
            if(!type.isNullOrEmpty()){
                multipartBody.addFormDataPart("type", type)
            }
        }
        // Uploads go through stringService, not service. The map reads the raw reply: the envelope
        // fields become the Results, the whole reply (rows, total) its data.
        return stringService.uploadFiles(multipartBody.build().parts).map { value: String ->
            val json = JSONObject(value)
            // optString and optBoolean fall back to an empty string and false when a field is
            // absent. Invalid JSON makes JSONObject throw inside map, and that reaches subscribers
            // as onError.
            Results(json.optString("code"), json.optBoolean("success"), json.optString("message"), null,
                value.jsonToBean(UploadFilesVO::class.java))
        }
    }

    fun likeOrNot(primaryKey: String, likeOrNot: Boolean): Observable<Results<EmptyResult>> {
        val map = getMap("primaryKey" to primaryKey)
        // A true flag sends unLike and a false flag sends like. Both calls receive the same
        // single-key primaryKey map.
        return if (likeOrNot) {
            service.unLike(map)
        } else {
            service.like(map)
        }
    }

    fun getSecondHands(currentPage: Int, pageSize: Int = 20, time: Long?): Observable<Results<List<SecondHand>>> {
        val map = getMap("pageSize" to pageSize, "currentPage" to currentPage)
        // The same rule as getTopics applies: createTime is sent only for a non-null, non-zero
        // time.
        if (time != null && time != 0L) {
            map["createTime"] = time
        }
        return service.getSecondHandList(map)
    }

    fun getHouseDetail(primaryKey: String): Observable<Results<HouseDetail>> {
        val map = getMap("primaryKey" to primaryKey)
        return service.getHouseDetail(map)
    }

    /**
     * The key goes to sendMail as a bare argument, not wrapped in a map.
     */
    fun sendmail(key: String): Observable<Results<Any>> {
        return service.sendMail(key)
    }

    fun download(url: String): Observable<Results<File>> {
        // The response bytes are saved to a new image file in the app's SaveImg folder. An
        // IOException while saving reaches subscribers through onError.
        return service.download(url).map {
            // The wrapper has an empty code and message, success set to true, and null in the
            // fourth field. The saved File becomes its data.
            Results("", true, "", null, FileUtils.saveImageToFile(it.byteStream()))
        }
    }


    fun getSearchFilter(): Observable<Results<List<FilterGroup>>> {
        return service.getSearchFilter()
    }


    /**
     * The caller's map is forwarded unchanged, and the reply data is untyped (Any).
     */
    fun searchFilterCascade(map: MutableMap<String, Any>):Observable<Results<Any>>{
       return service.searchFilterCascade(map)
    }


    /**
     * The map is forwarded unchanged, as in searchFilterCascade.
     */
    fun getParticularsUrl(map: MutableMap<String, Any>): Observable<Results<ParticularsUrl>> {
        return service.getParticularsUrl(map)
    }

    /**
     * Like download, but the bytes are saved as a new PDF in the app's contract folder.
     */
    fun downloadPdf(url: String): Observable<Results<File>> = service.download(url).map {
        Results("", true, "", null, FileUtils.savePdfToFile(it.byteStream()))
    }

    fun search(keyword: String, filterJson: String?, currentPage: Int, pageSize: Int = 20): Observable<Results<List<House>>> {
        val getMap = getMap("pageSize" to pageSize, "currentPage" to currentPage)
        // An empty keyword leaves out the keywords key, but a blank keyword such as " " is still
        // sent.
        if (!keyword.equals("")) {
            getMap["keywords"] = keyword
        }

        // Each filter key maps to a JSON array; its values are sent joined by commas
        if (!filterJson.isNullOrEmpty()) {
            // Malformed filterJson throws JSONException right here, from search itself, before any
            // Observable exists. getJSONArray also throws if a key's value is not an array.
            val jsonobject = JSONObject(filterJson)
            val keys = jsonobject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val jsonArray = jsonobject.getJSONArray(key)
                val length = jsonArray.length()
                val value = StringBuilder()
                (0 until length).forEach {
                    // A comma is added only once the builder already holds text. So ["a","b"]
                    // becomes "a,b", while ["","b"] becomes "b" with no leading comma.
                    if (!(value.toString().equals(""))) {
                        value.append(',')
                    }
                    value.append(jsonArray.getString(it))
                }
                // A key whose array is empty, or holds only empty strings, is left out of the
                // request.
                if (!value.toString().equals("")) getMap[key] = value.toString()
            }

        }

        return service.search(getMap)
    }

    fun getMoreHouse(currentPage: Int,pageSize: Int = 20):Observable<Results<List<MoreHouse>>>{
        return service.getMoreHouse(getMap("pageSize" to pageSize, "currentPage" to currentPage))
    }

    fun getHousekeeper(type: Int):Observable<Results<List<HouseKeeper>>>{
        return service.findHouseKeeper(getMap("type" to type))
    }
    fun getMyRight():Observable<Results<List<MyRight>>>{
        return service.getMyRight()
    }

    fun getConvention():Observable<Results<List<Convention>>>{
        return service.getMyConvention()
    }

    fun getLifeMenu():Observable<Results<List<LifeMenu>>>{
        // The location is always "life"; callers cannot choose another one.
        return service.getLifeMenu(getMap("location" to "life"))
    }

    fun getLifePic(): Observable<Results<LifeBackground>> {
        return service.getLifePic()
    }

    fun collectible(): Observable<Results<LifeBackground>> {
        // This sends an empty parameter map.
        return service.collectible(getMap())
    }

    fun getLifeMessageList(justUnreadFlag:Boolean):Observable<Results<List<Notice>>>{
        // The flag is sent as a Boolean value in the map, not converted to a string here.
        return service.getLifeMessageList(getMap("justUnreadFlag" to justUnreadFlag))
    }

    fun setLifeMessageRead(primaryKey: String):Observable<Results<EmptyResult>>{
        return service.setLifeMessageRead(getMap("primaryKey" to primaryKey))
    }

    fun getVersion():Observable<Results<UpgradeDataBean>>{
        return service.getUpgradeVersion()
    }

    fun getDealwith(primaryKey: String, flag: Boolean):Observable<Results<Bounced>>{
        // Both primaryKey and flag always go into the map, whatever the flag's value.
        val map = getMap("primaryKey" to primaryKey,
        "flag" to flag)
        return service.getDealwith(map)
    }

    fun getMenuData(parentId: String):Observable<Results<MenuData>>{
        val map = getMap("parentId" to parentId)
        return service.getMenuData(map)
    }
    fun getBounced():Observable<Results<List<Bounced>>>{
        return service.getBounced()
    }

    fun getDoorlockList(userKey: String):Observable<Results<List<Lock>>>{
       val map = getMap("userKey" to userKey)
        return service.getDoorlockList(map)
    }

    fun getLockSecretKey(userKey: String, deviceKey: String):Observable<Results<LockSecretKey>>{
        val map = getMap("userKey" to userKey, "deviceKey" to deviceKey)
        return service.getLockSecretKey(map)
    }

    /**
     * The bean is passed as-is, unlike most calls, which wrap their arguments in a map.
     */
    fun addOpenLockRecord(bean: OpenLockRecordBean):Observable<Results<NullBean>>{
        return service.addOpenLockRecord(bean)
    }

    fun openLockBefore(userKey: String):Observable<Results<List<Bounced>>>{
        // The before and after lock calls send the same single userKey map and return the same
        // list type.
        val map = getMap("userKey" to userKey)
        return service.openLockBefore(map)
    }

    fun openLockAfter(userKey: String):Observable<Results<List<Bounced>>>{
        val map = getMap("userKey" to userKey)
        return service.openLockAfter(map)
    }

    fun getConversationID( userKey: String):Observable<Results<Conversation>>{
        val map = getMap("userKey" to userKey)
        return service.getConversationID(map)

    }

    fun createMessage(seatId: String, seatNum: String, userKey: String):Observable<Results<Conversation>>{
        // The map keeps the order userKey, seatId, seatNum, which differs from the argument order.
        val map = getMap("userKey" to userKey,
        "seatId" to seatId, "seatNum" to seatNum)
        return service.createMessage(map)
    }

    fun getImSign(userKey: Any):Observable<Results<IMSign>>{
        // This builds its map with mutableMapOf directly instead of getMap. userKey is typed Any,
        // so any object can be placed in the map.
        val map = mutableMapOf<String, Any>("userKey" to userKey)
        return service.getImSign(map)

    }
}
