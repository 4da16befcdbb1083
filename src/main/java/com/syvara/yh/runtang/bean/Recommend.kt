/*
 * Models a named group of recommended houses, with an RxJava mapper that builds one from JSON.
 */
package com.syvara.yh.runtang.bean

import com.google.gson.Gson
import io.reactivex.functions.Function

data class Recommend(val primaryKey: String, val name: String, val rows:List<RecommendHouse>){

    companion object {
        fun getFromJson(json: String): Function<String, Recommend> {
            return Function<String,Recommend>{
                // Each call parses the captured json with a new Gson instance.
                Gson().fromJson(json,Recommend::class.java)
            }
        }
    }
}
