/*
 * A styled search bar built as an AppBarLayout around an inflated search toolbar, colored from XML
 * attributes. Text changes reach callers through searchListener, which hides or shows the clear
 * icon. Clicks on that icon go to onClearClickListener. The binding field is filled at the end of
 * construction, and every accessor reads through it.
 */
package com.solvofen.lumiapp.common.presentation.shared

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.appbar.AppBarLayout
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.utils.ViewClickHelper
import app.databinding.SearchToolbarBinding

class AppSearchView : AppBarLayout {

    lateinit var binding: SearchToolbarBinding
    lateinit var toolBar: Toolbar

    /**
     * The local binding shadows the field until the last line of the constructor. Any code in
     * between must use the local one.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {

        val binding = SearchToolbarBinding.inflate(
            LayoutInflater.from(context),
            this
        )

        // toolBar is assigned only inside this branch. If the view is built without attributes,
        // reading toolBar throws UninitializedPropertyAccessException.
        if (attributeSet != null) {

            val attrs = context.obtainStyledAttributes(
                attributeSet, R.styleable.AppSearch
            )

            // Attributes that are not set fall back to the app's gray_light background, black text
            // and lightgrey icon colors.
            val bgColor = attrs.getColor(
                R.styleable.AppSearch_bgColor,
                ContextCompat.getColor(context, R.color.gray_light)
            )

            // A missing hint attribute gives null, which leaves the input without a hint.
            val hint = attrs.getString(
                R.styleable.AppSearch_hint
            )

            val textColor = attrs.getColor(
                R.styleable.AppSearch_textColor,
                ContextCompat.getColor(context, R.color.black)
            )

            val iconColor = attrs.getColor(
                R.styleable.AppSearch_iconColor,
                ContextCompat.getColor(context, R.color.lightgrey)
            )

            setBackgroundColor(bgColor)
            binding.mSearchInput.hint = hint
            binding.mSearchInput.setTextColor(textColor)
            binding.imgClearSearch.imageTintList =
                ColorStateList.valueOf(iconColor)

            toolBar = binding.toolbarSearch

            // The drawable replaces the inner layout's background only when one is given.
            // Otherwise that layout keeps its own background.
            val drawable = attrs.getDrawable(R.styleable.AppSearch_bgDrawable)

            if (drawable != null) {
                binding.lllayout.background = drawable
            }

            // Recycling is the last step, after every attribute read.
            attrs.recycle()
        }

        ViewClickHelper.setOnClick(binding.imgClearSearch) {
            // The listener is looked up when the click happens, so one set after construction
            // still receives clicks.
            onClearClickListener?.invoke()
        }

        this.binding = binding
    }

    var onClearClickListener: (() -> Unit)? = null

    val searchQuery: String get() = binding.mSearchInput.text.toString()

    fun setHint(hintId: Int) {
        binding.mSearchInput.setHint(hintId)
    }

    fun setText(query: String) {
        binding.mSearchInput.setText(query)
    }

    fun setSearchText(text : String){
        binding.mSearchInput.setText(text)
    }

    /** Hands each change of the typed text to [listener] while [owner] lives (the clear icon shows while there is text). */
    fun searchListener(owner: LifecycleOwner, listener: (String) -> Unit) {
        val onText = CallbackDispatcher(0, this, listener)
        // The returned watcher is kept so that exactly this one can be removed later. Each call
        // adds another watcher, so calling twice reports every change twice.
        val watcher = binding.mSearchInput.doAfterTextChanged { onText(it?.toString().orEmpty()) }
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Removing the watcher when the owner is destroyed stops callbacks from reaching a
                // dead screen.
                binding.mSearchInput.removeTextChangedListener(watcher)
            }
        })
    }
}
