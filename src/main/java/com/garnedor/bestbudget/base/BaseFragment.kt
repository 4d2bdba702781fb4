package com.garnedor.bestbudget.base

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.CallSuper
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.DialogConfirmationBinding
import com.garnedor.bestbudget.databinding.DialogGenericAlertBinding
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.dialog.Loading
import com.garnedor.bestbudget.view.fragment.notification.NotificationSwitchBudgetAction
import com.garnedor.bestbudget.view.fragment.profile.mpin.MpinResultAction
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

typealias BindingFactory<T> = (LayoutInflater) -> T

/**
 * Base for screens with a view-binding factory and a view model. It runs coroutines on the main
 * thread, cancels them in onDestroy, and reports keyboard visibility from global layout passes.
 */
abstract class BaseFragment<V: ViewBinding, VM: BaseViewModel>(private val bindingFactory: BindingFactory<V>)
    : Fragment(), CoroutineScope, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * CoroutineScope() adds a Job to this context, so cancel() in onDestroy stops every coroutine
     * launched from this fragment. A cancelled scope cannot launch again.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    lateinit var mContext: Context
    /**
     * The dialogs read mContext when first used, so they must not be touched before onAttach. Each
     * dialog is a single reused instance.
     */
    val lazyAlert by lazy { CustomDialog(DialogGenericAlertBinding::inflate, mContext) }
    val lazyWarning by lazy { CustomDialog(DialogGenericAlertBinding::inflate, mContext) }
    val lazyError by lazy { CustomDialog(DialogGenericAlertBinding::inflate, mContext) }
    val lazyDialog by lazy { CustomDialog(DialogConfirmationBinding::inflate, mContext) }
    val lazyInfo by lazy {
        CustomDialog(DialogGenericAlertBinding::inflate, mContext)
    }
    /**
     * Set only on the first onCreateView, before observeViewModel reads it.
     */
    lateinit var loading: Loading
    abstract fun getViewModel(): VM
    val TAG = this.javaClass.name


    final override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    open fun onBeforeCreate() {}
    open fun onKeyboardVisibilityChanged(visible: Boolean) {}
    open fun onViewBound() {}
    open fun onBeforeViewCreated() {}
    open fun onCleanup() {}

    fun showToast(msg: String) {
        Log.d("Toast", "showToast called with message: $msg")
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show()
    }

    private fun showSpannableDialog(message: SpannableString,
                                    title: String?,
                                    heading: String?,
                                    buttonText: String?,
                                    boldText: Boolean,
                                    colorRes: Int,
                                    iconRes: Int,
                                    onDismiss: (() -> Unit)? = null
    ) {

        // The same dialog instance is reused, so every call resets icon, visibility, colour, font,
        // texts and the dismiss listener. Values from an earlier call would otherwise remain.
        lazyWarning.show()

        lazyWarning.binding.apply {
            if(imgWarning?.visibility != View.VISIBLE){
                imgWarning?.visibility = View.VISIBLE
            }
            if(txtConfirmation?.visibility != View.VISIBLE){
                txtConfirmation?.visibility = View.VISIBLE
            }
            root.background=root.context.getDrawable(R.drawable.dialog_background)

            imgWarning?.background = imgWarning?.context?.getDrawable(iconRes)
            txtMessage.setTextColor(txtMessage.context.getColor(colorRes))
            if(boldText){
                txtMessage.typeface = ResourcesCompat.getFont(requireContext(), R.font.dark_mode_700)
            }else{
                txtMessage.typeface = ResourcesCompat.getFont(requireContext(), R.font.dark_mode_400)
            }
            txtTitle.text = title
            txtConfirmation?.text = heading
            txtYes?.text = buttonText
            txtNo?.visibility = View.GONE

            txtOkay.setOnClickListener {
                lazyWarning.dismiss()
            }
            txtOkay.visibility = View.VISIBLE

            txtMessage.text = message

            // This replaces any earlier listener, so only the latest onDismiss runs. It runs on
            // every dismissal, including the Okay tap.
            lazyWarning.setOnDismissListener {
                onDismiss?.invoke()
            }
        }
    }

    protected fun showMessageDialog(
        message: SpannableString,
        title: String?,
        heading: String?,
        buttonText: String?,
        @ColorRes colorRes: Int,
        onDismiss: (() -> Unit)? = null,
        iconRes: Int = R.drawable.warning_dialog,
    ){
        // Message text is always bold on this path.
        showSpannableDialog(message, title, heading, buttonText, true, colorRes, iconRes, onDismiss)
    }


    /**
     * Error style with a fixed bell icon and dark orange text. onDismiss runs on any dismissal of
     * the dialog.
     */
    protected fun showDialog(title: String?,
                             message: String,
                             heading: String?,
                             buttonText: String? = null,
                             onDismiss: MpinResultAction? = null
    ){
        lazyError.show()
        lazyError.binding.apply {
            if(imgWarning?.visibility != View.VISIBLE){
                imgWarning?.visibility = View.VISIBLE
            }
            if(txtConfirmation?.visibility != View.VISIBLE){
                txtConfirmation?.visibility = View.VISIBLE
            }
            root.background=root.context.getDrawable(R.drawable.dialog_background)
            imgWarning?.background = imgWarning?.context?.getDrawable(R.drawable.bell)
            txtMessage.setTextColor(txtMessage.context.getColor(R.color.dark_orange))
            txtMessage.typeface = ResourcesCompat.getFont(requireContext(), R.font.dark_mode_400)
            txtTitle.text = title
            txtConfirmation?.text = heading
            txtYes?.text = buttonText
            txtNo?.visibility = View.GONE
            txtOkay.setOnClickListener {
                lazyError.dismiss()
            }
            txtOkay.visibility = View.VISIBLE
            txtMessage.text = message
            lazyError.setOnDismissListener {
                onDismiss?.invoke()
            }
        }
    }

    /**
     * Only fills the info dialog's content. onDismiss is tied to the Okay tap, so other ways of
     * closing the dialog do not trigger it.
     */
    fun showInfoDialog(
        message: String,
        title: String?,
        subtitle: String?,
        buttonText: String?,
        onDismiss: (() -> Unit)? = null,
    ){
        lazyInfo.binding.apply {
            txtTitle.text = title
            txtConfirmation?.text = subtitle
            txtMessage.text = message
            txtYes?.text = buttonText
            txtOkay.setOnClickListener {
                lazyInfo.dismiss()
                onDismiss?.invoke()
            }
        }
    }

    /**
     * Tapping Yes dismisses the dialog and runs action, and the dismiss listener also runs
     * onDismiss. No only dismisses. A null buttonText keeps whatever Yes text the dialog already
     * has.
     */
    fun showConfirmDialog(message: String, title: String?, subtitle: String?, buttonText: String? = null,
                          action: NotificationSwitchBudgetAction? = null, onDismiss: (() -> Unit)? = null){
        lazyDialog.show()
        lazyDialog.binding.apply {
            txtTitle.text = title
            txtConfirmation.text = subtitle
            txtMessage.text = message
            buttonText?.let { txtYes.text = it }
            txtYes.setOnClickListener {
                lazyDialog.dismiss()
                action?.invoke()
            }
            txtNo.setOnClickListener {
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
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(this)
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
            loading = Loading(mContext)
            loading.createDialog()
        }

        // Observers are registered again on every view creation because they end with each view
        // lifecycle.
        observeViewModel()
        onViewBound()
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
    protected val binding: V by lazy { bindingFactory(layoutInflater) }

    /**
     * Runs only on the first view creation of this instance.
     */
    open fun loadInitialData() {
        this.getViewModel().onReady()
    }


    open fun observeViewModel() {

        this.getViewModel().loading.observe(viewLifecycleOwner) { loading ->
            this.loading.setLoading(loading)
        }
        // Error dialogs are shown without an onDismiss callback.
        this.getViewModel().dialogEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is DialogData.Generic.Alert.Error -> showDialog(event.header, event.message, event.statusHeader, event.buttonText)
                is DialogData.Generic.Alert.Info -> showInfoDialog(event.message, event.header, event.statusHeader, event.buttonText)
                is DialogData.Generic.Confirmation -> showConfirmDialog(event.message, event.header, event.statusHeader, event.buttonText, event.onAction, event.onDismiss)
            }
        }
        this.getViewModel().messageEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is DialogData.Generic.Info -> showMessageDialog(event.message, event.header, event.statusHeader, event.buttonText, event.colorRes, event.onDismiss)
                is DialogData.Generic.Alert.Warning -> showMessageDialog(event.message, event.header, event.statusHeader, event.buttonText, event.colorRes, event.onDismiss, event.iconRes)
            }
        }
        this.getViewModel().toastEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is DialogData.Toast.Error -> showToast(event.message)
                is DialogData.Toast.General -> showToast(event.message)
                is DialogData.Toast.Failure -> showToast(event.message)
                is DialogData.Toast.Success -> showToast(event.message)
            }
        }
         // Placement is read when each message arrives, not when the observer is registered.
         this.getViewModel().snackbarMessage.observe(viewLifecycleOwner) { event ->
             showSnackbar(event, this.getViewModel().snackBarPlacement)
         }
         this.getViewModel().errorMessage.observe(viewLifecycleOwner) { event ->
             showFailedSnackbar(event, this.getViewModel().snackBarPlacement)
         }
         this.getViewModel().successMessage.observe(viewLifecycleOwner) { event ->
             showSucceededSnackBar(event, this.getViewModel().snackBarPlacement)
         }
    }

    protected fun navigateUp() {
        findNavController().navigateUp()
    }

    /**
     * The callback is always enabled, so it takes over system back. It navigates up while a back
     * stack entry exists and otherwise finishes the activity. Being bound to viewLifecycleOwner,
     * it is removed with the view.
     */
    open fun onBackPressed() {
        val callBack = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (findNavController().currentBackStackEntry != null) {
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
        onBackPressed()
    }

    open fun showMessage(message: String){
        showToast(message)
    }
}
