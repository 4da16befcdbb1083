/*
 * Fetches search filter groups, cascading filter data, a details-page URL and paged house search
 * results from the repository, each into its own LiveData. Most calls signal onLoading before the
 * request and then onSuccess or onFail, so observers of the base state can show progress. Each Rx
 * subscription is stored in the inherited disposable set. Search results are split by page: the
 * first page goes to refreshData, later pages to loadData.
 */
package com.syvara.yh.runtang.module.viewmodel

import androidx.lifecycle.MutableLiveData
import com.syvara.yh.runtang.apiservice.ApiRepository
import com.syvara.yh.runtang.base.BaseViewModel
import com.syvara.yh.runtang.bean.FilterGroup
import com.syvara.yh.runtang.bean.House
import com.syvara.yh.runtang.bean.ParticularsUrl
import com.syvara.yh.runtang.bean.SearchFilterCascading
import com.syvara.yh.runtang.extend.applyScheduler
import com.syvara.yh.runtang.extend.preProcess
import com.google.gson.Gson

class SearchViewModel(private val mRepo: ApiRepository) : BaseViewModel() {

    /** 查询的的集合  */
    val filterGroup :MutableLiveData<List<FilterGroup>> = MutableLiveData()

    /** 刷新和加载 */
    val refreshData = MutableLiveData<List<House>>()
    val loadData = MutableLiveData<List<House>>()

    /** 级联查询数据 */
    var searchFilterCascadeData: MutableLiveData<SearchFilterCascading> = MutableLiveData()
    /** 详情页面URL */
    var ParticularsUrl : MutableLiveData<ParticularsUrl> = MutableLiveData()
    /** 获取查询条件 */
    fun getFilterData(){

        val filterGroupList = mutableListOf<FilterGroup>()

        // Marks loading before the request; the subscription later reports onSuccess or onFail.
        onLoading()
        val nextFn = mRepo.getSearchFilter()
        val disposable = nextFn.applyScheduler().preProcess().subscribe({
            onSuccess()
            //将得到的对象给FilterView小组件
            filterGroup.value=it
        },{
            onFail("",it.localizedMessage?:"获取条件失败")
            it.printStackTrace()
        })
        this.disposable.add(disposable)
    }
    /** 级联查询 */
    fun searchFilterCascade(spaceType: Int?=null,spaceId: String?=null){
        onLoading()
        val nextFn = mRepo.searchFilterCascade(
            mutableMapOf<String, Any>().apply {
                //只有两者都给出时才按空间查询
                if (spaceId != null&&spaceType!=null) {
                    this["spaceId"] = spaceId
                    this["spaceType"] = spaceType
                }
            }
        )
        // The response is not run through preProcess; its all field holds JSON text that is parsed
        // here.
        val disposable = nextFn.applyScheduler().subscribe({
            onSuccess()
            it.all?.let {
                // postValue queues the parsed object for the main thread; when all is null the
                // LiveData keeps its previous value.
                searchFilterCascadeData.postValue(Gson().fromJson(it, SearchFilterCascading::class.java))
            }
        }, {
            it.printStackTrace()
            onFail("", it.localizedMessage?:"级联查询失败")
        })
        this.disposable.add(disposable)
    }

    /** 详情页面URL*/
    fun loadParticularsUrl(){
        // Sent with an empty parameter map.
        val nextFn = mRepo.getParticularsUrl(
            mutableMapOf<String, Any>().apply {
            }
        )
        val disposable = nextFn.applyScheduler().subscribe({
            onSuccess()
            it.data?.let {
                ParticularsUrl.value=it
            }
        }, {
            // On error the stack trace is printed and onFail is not reported.
            it.printStackTrace()
        })
        this.disposable.add(disposable)
    }
    /** 搜素 */
    fun search(keyword: String,filterJson: String?,currentPage: Int){
        onLoading()
        val nextFn = mRepo.search(keyword,filterJson,currentPage)
        val disposable = nextFn.applyScheduler().preProcess().subscribe({
            onSuccess()
            // For example, currentPage 1 replaces the list via refreshData, while currentPage 2 or
            // higher is appended by observers of loadData.
            if (currentPage == 1) {
                refreshData.value = it
            } else {
                loadData.value = it
            }
        }, {
            it.printStackTrace()
            onFail("", it.localizedMessage?:"搜索失败")
        })
        this.disposable.add(disposable)
    }
}
