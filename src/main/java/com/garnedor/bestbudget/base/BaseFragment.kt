package com.garnedor.bestbudget.base

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.CallSuper
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.DialogConfirmationBinding
import com.garnedor.bestbudget.databinding.DialogGenericAlertBinding
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.dialog.Loading
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

typealias BindingFactory<T> = (LayoutInflater) -> T

/**
 * Base for screens with a view-binding factory and a view model. It runs coroutines on the main
 * thread, cancels them in onDestroy, and reports keyboard visibility from global layout passes.
 */
abstract class BaseFragment<V: ViewBinding, VM: BaseViewModel>(val bindingFactory: BindingFactory<V>)
    : Fragment(), CoroutineScope, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * CoroutineScope() adds a Job to this context, so cancel() in onDestroy stops every coroutine
     * launched from this fragment. A cancelled scope cannot launch again.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    lateinit var mContext: Context
    val attachedContext: Context get() = mContext
    /**
     * The dialogs read mContext when first used, so they must not be touched before onAttach. Each
     * dialog is a single reused instance.
     */
    val lazyAlert by lazy(FragmentLazyFactory(this, 0)) as Lazy<CustomDialog<DialogGenericAlertBinding>>
    val lazyWarning by lazy(FragmentLazyFactory(this, 1)) as Lazy<CustomDialog<DialogGenericAlertBinding>>
    val lazyError by lazy(FragmentLazyFactory(this, 2)) as Lazy<CustomDialog<DialogGenericAlertBinding>>
    val lazyDialog by lazy { CustomDialog.create(mContext, DialogConfirmationBinding::inflate) }
    val genericDialog = lazy(FragmentLazyFactory(this, 3)) as Lazy<CustomDialog<DialogGenericAlertBinding>>
    /**
     * Set only on the first onCreateView, before observeViewModel reads it.
     */
    lateinit var loading: Loading
    abstract val viewModel: VM
    val TAG = this.javaClass.name


    final override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    open fun onBeforeCreate() {}
    open fun onKeyboardVisibilityChanged(visible: Boolean) {}
    open fun onViewBound() {}
    open fun onBeforeViewCreated() {}
    open fun setUpViews() {}
    open fun actions() {}
    open fun onCleanup() {}

    fun showToast(msg: String) {
        Log.d("Toast", "showToast called with message: $msg")
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show()
    }

    fun showSpannableDialog(message: SpannableString,
                                    title: String?,
                                    positiveText: String?,
                                    negativeText: String?,
                                    boldText: Boolean,
                                    colorRes: Int,
                                    iconRes: Int,
                                    onConfirm: (() -> Unit)? = null
    ) {

        // The same dialog instance is reused; WarningDialogBinder sets its icon, colour, texts and
        // buttons on every call. As in the other dialogs, title fills the extra text, the positive
        // button runs onConfirm and then dismisses, and the negative one only dismisses.
        lazyWarning.show()
        lazyWarning.invoke(WarningDialogBinder(boldText, message, this, colorRes, iconRes, title, lazyWarning, negativeText, positiveText, onConfirm))
    }

    fun showMessageDialog(
        message: SpannableString,
        title: String?,
        heading: String?,
        buttonText: String?,
        @ColorRes colorRes: Int,
        onDismiss: (() -> Unit)? = null,
        gravity: Int = Gravity.CENTER,
        iconRes: Int = R.drawable.warning_dialog,
    ){
        // Message text is always bold on this path; gravity places the dialog's window. As in
        // showInfoDialog, buttonText labels the button that runs onDismiss and heading the other.
        lazyWarning.dialog?.window?.setGravity(gravity)
        showSpannableDialog(message, title, buttonText, heading, true, colorRes, iconRes, onDismiss)
    }


    /**
     * Error style with the orange warning icon. buttonText labels the first button, which runs
     * onConfirm; subtitle labels the second, which only dismisses.
     */
    fun showDialog(title: String?,
                             message: String,
                             buttonText: String? = null,
                             subtitle: String?,
                             onConfirm: (() -> Unit)? = null
    ){
        lazyError.show()
        lazyError.invoke(ErrorDialogBinder(title, this, lazyError, subtitle, buttonText, message, onConfirm))
    }

    /**
     * Fills and shows the generic dialog. buttonText labels the first button, which runs onDismiss
     * and then dismisses; subtitle labels the second, which only dismisses.
     */
    fun showInfoDialog(
        message: String,
        title: String?,
        subtitle: String?,
        buttonText: String?,
        onDismiss: (() -> Unit)? = null,
    ){
        genericDialog.value.invoke(GenericAlertBinder(title, buttonText, this, message, subtitle, onDismiss))
    }

    /** A title, a message and one button that only closes it (the invitation screens' "Title:Body" replies). */
    fun showSimpleDialog(title: String?, description: String, okText: String?) =
        showInfoDialog(description, title, null, okText)

    /**
     * Tapping the positive button dismisses the dialog and runs onConfirmListener, and the dismiss
     * listener also runs onDismiss. The other button (confirmButton, as ConfirmationDialog names
     * it) only dismisses. A null button text keeps the
     * label the dialog already has.
     */
    fun showConfirmDialog(message: String, title: String?, confirmButtonText: String? = null, dismissButtonText: String? = null,
                          onConfirmListener: (() -> Unit)? = null, onDismiss: (() -> Unit)? = null){
        lazyDialog.show()
        lazyDialog.binding.apply {
            titleText.text = title
            messageText.text = message
            confirmButtonText?.let { btnPositive.text = it }
            dismissButtonText?.let { confirmButton.text = it }
            btnPositive.setOnClickListener {
                lazyDialog.dismiss()
                onConfirmListener?.invoke()
            }
            confirmButton.setOnClickListener {
                lazyDialog.dismiss()
            }
        }
        lazyDialog.setOnDismissListener {
            onDismiss?.invoke()
        }
    }

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Dialogs, toasts and Loading all depend on this context.
        mContext = context
    }


    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBeforeCreate()
        // Reading binding here inflates it from the fragment's layoutInflater before onCreateView.
        // The same root view is kept for the whole fragment instance.
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.addOnGlobalLayoutListener(this@BaseFragment)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnGlobalLayoutListener(this@BaseFragment)
            }
        })
    }

    /**
     * Null only before the first onCreateView. Any non-null value marks a view that is being
     * recreated from the same binding.
     */
    protected var creationMarker: String? = null
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // When the view is recreated, the initial load, onBeforeViewCreated and the loading dialog
        // are skipped so they run once per fragment instance.
        if(creationMarker == null) {
            loadInitialData()
            onBeforeViewCreated()
            setUpViews()
            loading = Loading(mContext)
            loading.createDialog()
        }

        // Observers are registered again on every view creation because they end with each view
        // lifecycle.
        observeViewModel()
        onViewBound()
        actions()
        creationMarker = ""
        return binding.root
    }

    @CallSuper
    override fun onDestroy() {
        // Coroutines are cancelled before onCleanup runs, and the layout listener is removed
        // before super.onDestroy.
        cancel()
        onCleanup()
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        super.onDestroy()
    }

    /**
     * Called on every layout pass, so subclasses may receive the same visibility repeatedly.
     * Example: root height 2000 and visible bottom 1100 give a difference of 900, which exceeds
     * 300 (15%), so the keyboard counts as open.
     */
    final override fun onGlobalLayout() {
        val r = Rect()
        binding.root.getWindowVisibleDisplayFrame(r)
        val screenHeight = binding.root.rootView.height
        val heightDiff = screenHeight - r.bottom

        // If more than 15% of the screen is taken up by keyboard -> open
        val isKeyboardOpen = heightDiff > screenHeight * 0.15
        onKeyboardVisibilityChanged(isKeyboardOpen)
    }

    /**
     * Created once per fragment instance and reused across view recreations.
     */
    val binding: V by lazy { bindingFactory(layoutInflater) }

    /**
     * Runs only on the first view creation of this instance.
     */
    open fun loadInitialData() {
        viewModel.onReady()
    }


    open fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner, FragmentEventCallback(this, 0))
        viewModel.messageEvent.observe(viewLifecycleOwner, FragmentEventCallback(this, 1))
        viewModel.toastEvent.observe(viewLifecycleOwner, FragmentEventCallback(this, 1))
        viewModel.dialogEvent.observe(viewLifecycleOwner, FragmentEventCallback(this, 2))
        viewModel.successMessage.observe(viewLifecycleOwner, FragmentEventCallback(this, 3))
        viewModel.snackbarMessage.observe(viewLifecycleOwner, FragmentEventCallback(this, 4))
        viewModel.infoMessage.observe(viewLifecycleOwner, FragmentEventCallback(this, 5))
        viewModel.errorMessage.observe(viewLifecycleOwner, FragmentEventCallback(this, 6))
    }

    fun navigateUp() {
        findNavController().navigateUp()
    }

    protected fun navigateTo(directions: NavDirections) {
        findNavController().navigate(directions)
    }

    /**
     * The callback is always enabled, so it takes over system back. It navigates up while a previous
     * back stack entry exists and otherwise finishes the activity. Being bound to viewLifecycleOwner,
     * it is removed with the view.
     */
    open fun registerBackCallback() = onBackPressed()

    open fun onBackPressed() {
        val callBack = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (findNavController().previousBackStackEntry != null) {
                    findNavController().navigateUp()
                } else {
                    requireActivity().finish()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callBack)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-registered for each new view.
        registerBackCallback()
    }

    open fun showMessage(message: String){
        showToast(message)
    }
}
