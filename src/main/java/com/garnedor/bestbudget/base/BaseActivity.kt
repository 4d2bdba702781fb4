package com.garnedor.bestbudget.base

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.text.SpannableString
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.DialogConfirmationBinding
import com.garnedor.bestbudget.databinding.DialogGenericAlertBinding
import com.garnedor.bestbudget.databinding.LayoutCustomSnackbarBinding
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.dialog.Loading
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

/**
 * A base class for activities that use Android View Binding.
 * This class extends NavigationActivity and implements CoroutineScope for coroutine support.
 * It provides a structured way to handle UI initialization, data binding, and lifecycle management.
 *
 * @param V The type of ViewBinding associated with the activity.
 * @property bindingInflater A function to inflate the binding.
 */
abstract class BaseActivity <V : ViewBinding, VM : BaseViewModel> (val bindingInflater: (LayoutInflater) -> V) : NavigationActivity(), CoroutineScope, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * All coroutines launched from this activity run on the main thread and are cancelled together
     * in onDestroy; once cancelled, this scope starts no new ones.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    final override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * The setter casts to BaseActivity, so assigning any other Context throws ClassCastException.
     */
    private lateinit var mContext: BaseActivity<*,*>
    var context: Context
        get() = mContext
        set(value) {mContext = value as BaseActivity<*,*>}

    lateinit var loading: Loading

    /**
     * Inflated on first access, which must happen after the activity is attached so layoutInflater
     * is available.
     */
    private val viewBinding by lazy {bindingInflater.invoke(layoutInflater)}
    val binding: V
        get() = viewBinding

    abstract val viewModel: VM

    /**
     * Displays the error dialog with a title, a message and an optional text for its close button.
     *
     * @param title The title of the error dialog.
     * @param message The message to display in the error dialog.
     * @param actionText The text of the close button, if any.
     */
    fun showError(
        title: String = "Error",
        message: String,
        actionText: String?
    ) {
        // The error dialog is reused, so a null actionText leaves the close button with the label
        // from an earlier call or from the layout.
        val dialog = lazyError
        dialog.show()
        dialog.invoke {
            messageText.text = message
            titleText.text = title
            actionText?.let { firstButton.text = it }
            firstButton.setOnClickListener { dialog.dismiss() }
        }
    }

    /**
     *  Lazy initialized AlertDialog.
     */
    private val lazyAlert by lazy(DialogLazyInitializer(this, 4)) as Lazy<CustomDialog<DialogGenericAlertBinding>>

    /**
     * Lazy initialized ConfirmationDialog.
     */
    private val lazyDialog by lazy(DialogLazyInitializer(this, 0)) as Lazy<CustomDialog<DialogConfirmationBinding>>

    /**
     * Lazy initialized ErrorDialog.
     */
    private val lazyError by lazy(DialogLazyInitializer(this, 2)) as Lazy<CustomDialog<DialogGenericAlertBinding>>

    /**
     * Lazy initialized InfoDialog.
     */
    private val lazyInfo by lazy(DialogLazyInitializer(this, 3)) as Lazy<CustomDialog<DialogGenericAlertBinding>>

    /**
     * Lazy initialized WarningDialog.
     */
    val warningDialog = lazy(DialogLazyInitializer(this, 1)) as Lazy<CustomDialog<DialogGenericAlertBinding>>
    private val lazyWarning by warningDialog

    /**
     * Displays the warning dialog with a custom title, message and optional function.
     *
     * @param title The title of the dialog.
     * @param message The message to display in the dialog.
     * @param function An optional callback invoked while the dialog is set up.
     */
    fun showDialog(title: String, message: String, function: (() -> Unit)?) {
        // The callback runs while the dialog is being set up, before it is shown, not when the
        // user confirms.
        lazyWarning.invoke {
            messageText.text = message
            titleText.text = title
            function?.invoke()
            lazyWarning.show()
        }
    }

    /**
     * Hides the loading dialog if it has been created.
     */
    fun hideLoading() {
        if (::loading.isInitialized) loading.dismiss()
    }

    /**
     * Shows the loading dialog if it has been created.
     */
    fun showLoading() {
        if (::loading.isInitialized) loading.show()
    }

    /**
     * Sets up edge-to-edge system bar styles and the window insets listener of the root view.
     *
     * @param savedInstanceState The activity's previously saved state.
     * @param persistentState The activity's previously saved persistent state.
     */
    final override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        // The framework's implementation calls the one-argument onCreate, which assigns context,
        // so the color lookups below must come after this call.
        super.onCreate(savedInstanceState, persistentState)
        val lightThemeStatusBar = context.getColor(R.color.md_theme_light_background)
        val lightThemeNavigationBar = context.getColor(R.color.md_theme_light_surfaceTint)
        enableEdgeToEdge(
            SystemBarStyle.auto(
                lightThemeStatusBar,
                lightThemeNavigationBar,

                ),
            navigationBarStyle = SystemBarStyle.auto(
                context.getColor(R.color.md_theme_light_background),
                context.getColor(R.color.md_theme_light_background)
            )
        )
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            insets
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Must be set before the loading dialog and the lazy dialogs are created, since both read
        // context.
        context = this

        setContentView(binding.root)

        // Until this runs, showLoading and hideLoading do nothing.
        loading = Loading(context)
        loading.createDialog()


        // Hooks that subclasses can override
        initData()
        initViews()
        observeViewModel()
        setupViews()

        // Because this callback is always enabled, back presses go to onBackPressedAction instead
        // of the default handling; subclasses decide what back does.
        super.onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressedAction()
            }
        })


        // Removed again in onDestroy so the root view no longer calls back into this activity.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    open fun setupViews(){}

    open fun initData() {
        viewModel.onReady() // calls onReady of the base view model
    }

    open fun initViews() {}

    /**
     * Observes ViewModel LiveData to handle loading, errors, and messages.
     */
    open fun observeViewModel() {
        viewModel.loading.observe(this, BaseActivityObserver(this, 0))
        viewModel.messageEvent.observe(this, BaseActivityObserver(this, 1))
        viewModel.toastEvent.observe(this, BaseActivityObserver(this, 1))
        viewModel.errorMessage.observe(this, BaseActivityObserver(this, 2))
        viewModel.dialogEvent.observe(this, BaseActivityObserver(this, 2))
        viewModel.successMessage.observe(this, BaseActivityObserver(this, 3))
        viewModel.snackbarMessage.observe(this, BaseActivityObserver(this, 4))
    }

    open fun onBackPressedAction() {}

    /**
     * Cleans up coroutine scope, removes listeners and dismisses loading.
     */
    override fun onDestroy() {
        cancel()
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        hideLoading()
        super.onDestroy()

    }
    /**
     * It is called whenever the layout of the view tree is changed. It checks if the visibility
     * of the keyboard has changed by comparing the height of the root view and the visible display
     * frame. If the keyboard's height exceeds 15% of the root view's height, it calls the
     * onKeyboardVisibilityChanged function with a true parameter indicating that the keyboard is
     * visible. If the keyboard's height is less than or equal to 15%, it calls the same function
     * with a false parameter indicating that the keyboard is not visible.
     */
    final override fun onGlobalLayout() {
        // Handling keyboard visibility changes
        val rect = Rect()
        // For example, with a root height of 2000 px and a visible bottom of 1400 px the keyboard
        // height is 600 px, above the 300 px threshold, so it counts as visible.
        binding.root.getWindowVisibleDisplayFrame(rect)
        val rootViewHeight = binding.root.rootView.height
        val keyboardHeight = rootViewHeight - rect.bottom
        val isKeyboardVisible = keyboardHeight > rootViewHeight * 0.15
        // Called on every layout pass, so overrides may receive the same value repeatedly.
        if (isKeyboardVisible) {
            onKeyboardVisibilityChanged(true)
        } else {
            onKeyboardVisibilityChanged(false)
        }
    }

    open fun onKeyboardVisibilityChanged(visible: Boolean) {}

    fun showToast(msg:String) {
        Log.d("Toast", "showToast called with message: $msg")
        Toast.makeText(context, msg,Toast.LENGTH_SHORT).show()
    }
    public fun showSnackbar(bnv: BottomNavigationView,msg: String) {

        // Any exception, inner or outer, falls back to showing the message as a short toast.
        try {
            // The text is left empty because the message is shown by the custom view added below.
            val snackBar = Snackbar.make(bnv, "", Snackbar.LENGTH_SHORT)

            val snackBarView = snackBar.view
            try {
                snackBarView.setBackgroundColor(Color.TRANSPARENT)
                snackBarView.let {
                    // The cast throws if the parent is not a FrameLayout; the inner catch then
                    // shows a toast instead.
                    val params: FrameLayout.LayoutParams = it.layoutParams as FrameLayout.LayoutParams
                    params.gravity = Gravity.BOTTOM
                    // Margins are set only on API 30 and above: 10 px left and right and 150 px
                    // bottom, in raw pixels rather than dp.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        params.setMargins(10+0, params.topMargin, 10, 130+20)
                    }
                    snackBarView.layoutDirection=View.LAYOUT_DIRECTION_LOCALE
                    it.layoutParams = params
                }
                val snackBarLayout = snackBarView as Snackbar.SnackbarLayout
                val inflater = LayoutInflater.from(bnv.context)
                // Padding is cleared so the custom layout fills the snackbar.
                snackBarLayout.setPadding(0, 0, 0, 0)

                val customView = LayoutCustomSnackbarBinding.inflate(inflater)
                val spannableString = SpannableString(msg)

// Set the spannable string as the text of the TextView
                customView.messageText.text = spannableString

                snackBarLayout.addView(customView.root)
                //put the snackbar in the right position

                snackBar.setAnchorView(bnv)
                snackBar.show()
            }
            catch(e: Exception) {
                Log.d("SNACKBAR ERROR",e.toString())
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
            }
        }
        catch(e: Exception) {
            Log.d("SNACKBAR ERROR",e.toString())
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        }
    }

}
