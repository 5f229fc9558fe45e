/*
 * Turns a builder DSL into a Bundle of an H5 URL and JSON data, and separately extracts a command
 * string from clipboard text. from runs the init block on a new Builder, build passes that Builder
 * to the private constructor, and toBundle copies both fields under the YYCommandInfo keys.
 * analyze needs no instance.
 */
package com.yy.mobile.ui.home.command

import android.os.Bundle
import android.text.TextUtils
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.ClipboardUtil
import io.reactivex.Maybe
import java.util.regex.Pattern

class YYCommandAnalyzer private constructor() {

    private lateinit var mBuilder: Builder

    private constructor(builder: Builder) : this() {
        mBuilder = builder
    }

    /**
     * Both lateinit fields must have been set in the init block, or reading them here throws.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString(YYCommandInfo.H5_URL, mBuilder.h5Url)
            putString(YYCommandInfo.JSON, mBuilder.jsonData)
        }
    }

    companion object {
        infix fun from(init: Builder.() -> Unit): YYCommandAnalyzer = Builder(init).build()

        /**
         * Reads the clipboard and emits the text between the first pair of '丫' markers, if any.
         */
        fun analyze(): Maybe<String> {
            val context = BasicConfig.getInstance().appContext
            val clipData = ClipboardUtil.getText(context)
            if (TextUtils.isEmpty(clipData)) {
                return Maybe.empty()
            }
            // The lazy group stops at the next marker, so "a丫x丫y丫" emits "x".
            val regex = "丫(.*?)丫"
            val p = Pattern.compile(regex)
            val m = p.matcher(clipData)
            return Maybe.just(m)
                .filter {
                    // Clipboard text without a matching pair makes the Maybe complete empty.
                    it.find()
                }.map { it.group(1) }
        }
    }

    class Builder private constructor() {

        constructor(init: Builder.() -> Unit) : this() {
            init()
        }

        lateinit var h5Url: String

        /**
         * yy命令的json数据
         */
        lateinit var jsonData: String

        infix fun h5Url(init: Builder.() -> String): Builder = apply {
            this.h5Url = init()
        }

        /**
         * yy命令的json数据
         */
        infix fun jasonData(init: Builder.() -> String): Builder = apply {
            this.jsonData = init()
        }

        fun build(): YYCommandAnalyzer = YYCommandAnalyzer(this)

    }
}
