/*
 * Builds a compound input field from layout_storm_edit_text, with a title, an edit field and an
 * error line inside this ConstraintLayout. Each property setter stores its value and pushes it
 * straight to the matching child view, while userInput reads the edit field live. XML attributes
 * are applied by applyAttributes from the two constructors that take an AttributeSet, after the
 * property initializers have inflated the children. The order of those assignments matters,
 * because enableEdit reads theme and titleTextFontFamily and each drawable setter reuses the other
 * side's drawable.
 */
package tech.lorririx.android.core.customviews

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import tech.lorririx.android.core.R

class StormEditTextLayout : ConstraintLayout
{
    // Built from code with no attributes, the children keep the values from the inflated layout
    // until properties are set.
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    {
        // Runs after the class's property initializers, so view is already inflated when the
        // setters use it.
        StormEditTextLayout.applyAttributes(this, context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    {
        StormEditTextLayout.applyAttributes(this, context, attrs, defStyleAttr)
    }

    // The initial nulls set only the backing field; the setter, and so the child view, is first
    // reached from applyAttributes or caller code.
    var titleText: String? = null
        set(value)
        {
            field = value
            view.findViewById<TextView>(R.id.txtTitle).text = value
        }

    var titleTextFontFamily: String? = null
        set(value)
        {
            field = value
            view.findViewById<TextView>(R.id.txtTitle).typeface = Typeface.create(value, Typeface.NORMAL)
        }

    var fieldHint: String? = null
        set(value)
        {
            field = value
            view.findViewById<EditText>(R.id.edtInput).hint = value
        }

    var errorText: String? = null
        // JvmName renames the generated setter so it does not clash on the JVM with the explicit
        // setErrorText below.
        @JvmName("updateErrorText") set(value)
        {
            field = value
            view.findViewById<TextView>(R.id.txtError).text = value
        }

    fun setErrorText(text: String?) {
        errorText = text
    }

    var inputType = InputType.TYPE_CLASS_TEXT
        set(value)
        {
            field = value
            view.findViewById<EditText>(R.id.edtInput).inputType = value
        }

    var onUserInputFocusChangeListener: View.OnFocusChangeListener? = null
        set(value)
        {
            field = value
            view.findViewById<EditText>(R.id.edtInput).onFocusChangeListener = value
        }

    // Read only by the enableEdit setter: when enabling, "dark" gives the title the light text
    // colour, "light" gives it the dark one, and any other value leaves the colour as it is.
    var theme: String? = null

    var layoutFocusable = true
        set(value)
        {
            field = value
            view.findViewById<EditText>(R.id.edtInput).isFocusable = value
            view.findViewById<EditText>(R.id.edtInput).isFocusableInTouchMode = value
        }

    var enableEdit = true
        set(value)
        {
            field = value
            view.findViewById<EditText>(R.id.edtInput).isEnabled = value
            if (value)
            {
                if (theme == "dark")
                {
                    view.findViewById<TextView>(R.id.txtTitle).setTextColor(ContextCompat.getColor(
                        context, R.color.lightTextColor))
                }
                else if (theme == "light")
                {
                    view.findViewById<TextView>(R.id.txtTitle).setTextColor(ContextCompat.getColor(
                        context, R.color.darkTextColor))
                }
                view.findViewById<TextView>(R.id.txtTitle).isEnabled = true
                view.findViewById<EditText>(R.id.edtInput).isEnabled = true
            }
            else
            {
                // The disabled title colour is only applied when no title font family is set
                if (titleTextFontFamily.isNullOrEmpty()) view.findViewById<TextView>(R.id.txtTitle).setTextColor(ContextCompat.getColor(
                    context, R.color.disabledTextColor))
                view.findViewById<TextView>(R.id.txtTitle).isEnabled = false
                view.findViewById<EditText>(R.id.edtInput).isEnabled = false
            }
        }

    var drawableLeft: Drawable? = null
        set(value)
        {
            field = value
            // Passing the current drawableRight keeps the right-hand drawable when the left one
            // changes; the top and bottom drawables are cleared on every call.
            view.findViewById<EditText>(R.id.edtInput).setCompoundDrawablesWithIntrinsicBounds(value,null,drawableRight,null)
        }

    var drawableRight: Drawable? = null
        set(value)
        {
            field = value
            // Mirrors drawableLeft, keeping the stored left drawable in place.
            view.findViewById<EditText>(R.id.edtInput).setCompoundDrawablesWithIntrinsicBounds(drawableLeft,null,value,null)
        }

    // The getter reads the edit field each time, so it returns what the user typed, while the
    // backing field holds only the last value set from code.
    var userInput = ""
        get()
        {
            return view.findViewById<EditText>(R.id.edtInput).text.toString()
        }
        set(value)
        {
            field = value
            view.findViewById<EditText>(R.id.edtInput).setText(value)
        }

    // Initialized before any constructor body runs, since Kotlin runs property initializers first;
    // with attachToRoot true, inflate returns this layout, so lookups search its own children.
    private var view = inflateRoot()

    private fun inflateRoot() = LayoutInflater.from(context).inflate(R.layout.layout_storm_edit_text,this,true)

    companion object
    {
        // Every absent string attribute arrives as null, which clears the matching child text or
        // hint.
        private fun applyAttributes(
            layout: StormEditTextLayout?,
            context: Context,
            attrs: AttributeSet,
            defStyleAttr: Int = 0)
        {
            val styledAttrs: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.StormEditTextLayout, defStyleAttr, 0)
            try
            {
                // theme and titleTextFontFamily are set before enableEdit, which reads both to
                // pick the title colour.
                layout?.theme = styledAttrs.getString(R.styleable.StormEditTextLayout_layoutTheme)
                layout?.titleText = styledAttrs.getString(R.styleable.StormEditTextLayout_titleText)
                layout?.titleTextFontFamily = styledAttrs.getString(R.styleable.StormEditTextLayout_titleTextFontFamily)
                layout?.fieldHint = styledAttrs.getString(R.styleable.StormEditTextLayout_fieldHint)
                layout?.errorText = styledAttrs.getString(R.styleable.StormEditTextLayout_errorText)
                // An absent inputType falls back to plain text, and an absent enableEdit or
                // focusable falls back to true.
                layout?.inputType = styledAttrs.getInt(R.styleable.StormEditTextLayout_android_inputType, InputType.TYPE_CLASS_TEXT)
                layout?.enableEdit = styledAttrs.getBoolean(R.styleable.StormEditTextLayout_enableEdit, true)
                // Left is set before right, and the right setter then passes the stored left
                // drawable, so both end up on the field.
                layout?.drawableLeft = styledAttrs.getDrawable(R.styleable.StormEditTextLayout_android_drawableLeft)
                layout?.drawableRight = styledAttrs.getDrawable(R.styleable.StormEditTextLayout_android_drawableRight)
                layout?.layoutFocusable = styledAttrs.getBoolean(R.styleable.StormEditTextLayout_android_focusable, true)
            }
            finally
            {
                // Runs even if a read throws, so the TypedArray is always released for reuse.
                styledAttrs.recycle()
            }
        }
    }
}
