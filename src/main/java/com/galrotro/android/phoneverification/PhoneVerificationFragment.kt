/*
 * Runs phone-number verification as two screens inside one MultiStateViewV2: an optional
 * phone-entry screen, then a code-entry screen. A BehaviorRelay holds the current number.
 * sendVerifyCode reads it to request a code, first saving the number to the account when it
 * differs from the account's number. verifyNumberWithCode reads it to check the typed digits. The
 * verify request is tracked through RxBinder, with an id holder and the pending digits kept in the
 * parcelable state, so it can be rebound after the fragment is recreated. Results and the close
 * action go to a Bridge found on the parent fragment or the host context.
 */
package com.galrotro.android.phoneverification

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxrelay.BehaviorRelay
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.gson.ApiErrorDelegate
import com.galrotro.android.gson.GalroTroGsonUtils
import com.galrotro.android.phoneverification.databinding.SgFragmentPhoneVerificationBinding
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.android.rx.RequestHelper
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.binder.RxBinderUtils
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.util.toNullableV1
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.InputUtils
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.users.AccountRepository
import com.galrotro.android.users.UpdateAccountParams
import com.galrotro.android.utilities.SgPhoneNumberUtils
import com.galrotro.android.utilities.UserUtils
import com.galrotro.android.utilities.isNotNullOrEmpty
import com.galrotro.api.gson.ProtectedString
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.response.VerifyPhoneResponse
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.msv2.MultiStateViewV2
import javax.inject.Inject
import retrofit2.HttpException
import rx.Observable
import rx.Subscriber
import rx.functions.Func1
import rx.functions.Func2

/**
 * State type and injector type are passed to the base fragment, which supplies state,
 * createInitialState and the creation-state callbacks used below.
 */
class PhoneVerificationFragment : BaseGalroTroFragment<PhoneVerificationFragment.PhoneVerificationFragmentState, PhoneVerificationFragment.Injector>() {

  @Inject internal lateinit var authController: AuthController
  @Inject internal lateinit var logoutController: AuthLogoutController
  @Inject internal lateinit var rxBinder: RxBinder
  @Inject internal lateinit var rxSched: RxSchedulerFactory
  @Inject internal lateinit var crashReporter: CrashReporter
  @Inject internal lateinit var accountRepository: AccountRepository

  /**
   * Assigned in onAttach and read by the toolbar close action and the verification subscriber, so
   * both depend on onAttach having run.
   */
  private lateinit var bridge: Bridge
  /**
   * BehaviorRelay replays its latest value to each new subscriber, so take(1) in sendVerifyCode
   * gets the number current at that moment; onAfterCreateView seeds it on every creation.
   */
  private val phoneNumber = BehaviorRelay.create<String>()

  /**
   * Handles failures of the verify request: network errors and unknown errors show one fixed
   * message, a 401 logs the user out, and API errors are shown one by one.
   */
  private val apiErrorHandler = object : ApiErrorDelegate<VerifyPhoneResponse, ApiError> {
    override fun onHttpError(cause: HttpException, message: String, url: String) {
      showError(R.string.sg_error_network_issue_short)
    }

    override fun onUnauthorized(e: HttpException, errors: List<ApiError>?) {
      logoutController.logOut(false)
    }

    override fun onApiErrors(bodyAs: VerifyPhoneResponse, errors: List<ApiError>) {
      errors.forEach { showError(it) }
    }

    override fun onUnknownError(e: Throwable) {
      showError(R.string.sg_error_unknown)
    }
  }

  /**
   * A getter, so each access builds a new Subscriber; an RxJava 1 Subscriber stays unsubscribed
   * once unsubscribed and cannot serve a second subscription.
   */
  private val verificationSubscriber
    get() = object : Subscriber<AuthUser>() {
      override fun onError(e: Throwable) {
        // Parses the failure against VerifyPhoneResponse and routes it to the matching
        // apiErrorHandler callback.
        GalroTroGsonUtils.delegateException(e, VerifyPhoneResponse::class.java, apiErrorHandler)
      }

      override fun onNext(authUser: AuthUser) {
        bridge.onPhoneVerified(authUser)
      }

      override fun onCompleted() {}
      override fun onStart() {}
    }

  /**
   * The code-entry view reports an incomplete code as an error and passes a submitted code,
   * wrapped in ProtectedString, to verification.
   */
  private val verificationCodeInputViewListener = object : SgVerificationCodeInputView.VerificationCodeInputViewListener {
    override fun onIncompleteCodeSubmitted() {
      showError(R.string.sg_error_incomplete_verification_code)
    }

    override fun onImeGoPressed(input: String) {
      verifyNumberWithCode(ProtectedString(input))
    }
  }

  /**
   * These come from the code-entry layout and stay null until it is inflated, which is why every
   * use goes through ?.
   */
  private var textPhone: GalroTroTextView? = null
  private var phoneProgress: ProgressBar? = null
  private var phoneInputDisplay: SgVerificationCodeInputView? = null
  private lateinit var binding: SgFragmentPhoneVerificationBinding

  override fun injectSelf(fragmentComponent: Injector) {
    fragmentComponent.inject(this)
  }

  @Suppress("DEPRECATION")
  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The parent fragment is checked first, so a parent that implements Bridge takes priority over
    // the host activity.
    if (parentFragment is Bridge) {
      bridge = parentFragment as Bridge
    } else if (context is Bridge) {
      bridge = context
    }
    // Throws IllegalStateException when neither the parent nor the context implements Bridge.
    check(this::bridge.isInitialized) {
      "$parentFragment or $context must implement Bridge"
    }
  }

  override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = SgFragmentPhoneVerificationBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onAfterCreateView(fragmentCreationState: FragmentCreationState, savedInstanceState: Bundle?) {
    // Fullscreen styling is applied before the base class finishes view setup.
    if (arguments?.getBoolean(FULLSCREEN) == true) {
      binding.layoutCoordinator.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.sg_brand_background_content))
      binding.layoutCoordinator.fitsSystemWindows = true
    }

    super.onAfterCreateView(fragmentCreationState, savedInstanceState)
    binding.appBarLayout.toolbar.title = getString(R.string.sg_phone_verification_title)
    binding.appBarLayout.toolbar.navigationIcon = DrawableUtil.setColorFilter(
      ContextCompat.getDrawable(requireContext(), R.drawable.sg_ic_close_24dp)!!,
      requireContext(),
      R.color.sg_brand_main_primary
    )
    binding.appBarLayout.toolbar.setNavigationOnClickListener {
      bridge.onClosePhoneVerification()
    }

    // A missing argument gives an empty number and a visible entry screen.
    val givenNumber = arguments?.getString(VERIFICATION_PHONE_NUMBER).orEmpty()
    val hideEntry = arguments?.getBoolean(HIDE_ENTRY, false) ?: false
    // The phone-entry state is warmed up only when entry is allowed; otherwise it never exists in
    // the view.
    if (!hideEntry) {
      binding.msv.warmUp(R.layout.sg_msv_phone_verification_phone_entry, object : MultiStateViewV2.ViewListener<View>() {
        override fun onInflated(view: View) {
          view.findViewById<TextView>(R.id.phone_number_edit).text = givenNumber

          view.findViewById<View>(R.id.phone_number_submit).setOnClickListener(
            View.OnClickListener {
              val phoneNumberEdit = view.findViewById<EditText>(R.id.phone_number_edit)
              // The delegate shows the validation error text or hides the error view, then the
              // value is returned for the check below.
              val phoneNumber = InputUtils.getAndValidateNotEmpty(phoneNumberEdit, object : InputUtils.InputDelegate {
                override fun onError(badValue: String?, error: String) {
                  val phoneNumberError = view.findViewById<TextView>(R.id.phone_number_error)
                  phoneNumberError.setTextOrGoneIfEmpty(error)
                }
                override fun onNoError(value: String?) {
                  view.findViewById<View>(R.id.phone_number_error).visibility = View.GONE
                }
              })

              // A null or empty value leaves the user on the entry screen with the error shown.
              if (!phoneNumber.isNotNullOrEmpty()) {
                return@OnClickListener
              }

              // The relay must hold the new number before sendVerifyCode runs, because that method
              // reads the relay's latest value.
              this@PhoneVerificationFragment.phoneNumber.call(phoneNumber)
              // Kept in the arguments so a recreated fragment seeds the relay with this number.
              arguments?.putString(VERIFICATION_PHONE_NUMBER, phoneNumber)
              sendVerifyCode()

              KeyboardUtils.hideKeyboard(phoneNumberEdit)
              binding.msv.transitionTo(R.layout.sg_msv_phone_verification_code_entry)
            }
          )
        }

        // The phone-entry screen has no toolbar menu, so the code-entry menu and its listener are
        // cleared.
        override fun onBeforeShown(view: View) {
          binding.appBarLayout.toolbar.menu.clear()
          binding.appBarLayout.toolbar.setOnMenuItemClickListener(null)
        }
      })
    }

    binding.msv.warmUp(R.layout.sg_msv_phone_verification_code_entry, object : MultiStateViewV2.ViewListener<View>() {
      override fun onInflated(view: View) {
        textPhone = view.findViewById(R.id.text_phone)
        phoneProgress = view.findViewById(R.id.progress)
        phoneInputDisplay = view.findViewById(R.id.input_display)
        phoneInputDisplay?.setListener(verificationCodeInputViewListener)

        // Keeps the displayed number in step with every later value of the relay.
        phoneNumber.subscribe { textPhone?.text = it }
      }

      override fun onBeforeShown(view: View) {
        binding.appBarLayout.toolbar.menu.clear()
        // Edit returns to phone entry and resend requests a new code; edit is hidden when there is
        // no entry screen to return to.
        binding.appBarLayout.toolbar.inflateMenu(R.menu.sg_menu_phone_verification)

        if (hideEntry) {
          val menuItem = binding.appBarLayout.toolbar.menu.findItem(R.id.sg_menu_edit)
          menuItem?.isVisible = false
        }

        binding.appBarLayout.toolbar.setOnMenuItemClickListener { item ->
          when (item.itemId) {
            R.id.sg_menu_edit -> binding.msv.transitionTo(R.layout.sg_msv_phone_verification_phone_entry)
            R.id.sg_menu_resend -> sendVerifyCode()
          }
          true
        }

        // post defers the focus request until after the current layout pass, when the input view
        // can take focus.
        phoneInputDisplay?.let { it.post { it.requestFocus() } }
      }
    })

    // Runs on every creation, including restoration; the number is formatted before it is shown or
    // sent.
    this.phoneNumber.call(SgPhoneNumberUtils.formatNumber(givenNumber))
    // Only a first creation picks the starting screen; with entry hidden, the code is requested at
    // once.
    if (fragmentCreationState === FragmentCreationState.INITIAL) {
      if (hideEntry) {
        binding.msv.transitionTo(R.layout.sg_msv_phone_verification_code_entry)
        sendVerifyCode()
      } else {
        binding.msv.transitionTo(R.layout.sg_msv_phone_verification_phone_entry)
      }
    }

    // On restoration, an in-flight verify request tracked by verifyIdHolder is reattached; the
    // provider rebuilds it from the saved digits and fails with IllegalArgumentException if none
    // were saved.
    if (fragmentCreationState === FragmentCreationState.RESTORATION) {
      RxBinderUtils.rebind(
        rxBinder,
        this,
        state.verifyIdHolder,
        RxBinderUtils.ObservableProvider<AuthUser> {
          val inputDigits = state.pendingInputDigits
          requireNotNull(inputDigits) { "cannot resume verification without input digits" }
          verificationObservable(inputDigits)
        },
        RxBinderUtils.OnBind<AuthUser> { observable -> observable.subscribe(verificationSubscriber) }
      )
    }
  }

  /**
   * Requests a verification code for the relay's current number. An empty number is dropped by the
   * filter, so zip emits nothing and no request is made. Otherwise the number is paired with the
   * current auth user, which may be null.
   */
  private fun sendVerifyCode() {
    phoneNumber.take(1).filter(Func1 { it.isNotNullOrEmpty() })
      .zipWith(
        authController.authUser().toNullableV1().toObservable(),
        Func2 { phoneNumber: String, authUser: AuthUser? -> phoneNumber to authUser }
      )
      .observeOn(rxSched.main())
      .observeOn(rxSched.api())
      .flatMap { data ->
        val resendCall = accountRepository.resendVerifyPhone(data.first)

        // If the number is already the account's phone, only the resend call runs and the existing
        // auth user is emitted. Otherwise the account is updated first and the user returned by
        // that update is emitted after the resend succeeds.
        if (UserUtils.isAccountPhone(data.second, data.first)) {
          return@flatMap Observable
            .just(data)
            .observeOn(rxSched.main())
            .doOnNext {
              // The displayed number is set on the main scheduler before the network call starts
              // on the api scheduler.
              textPhone?.text = data.first
            }
            .observeOn(rxSched.api())
            .flatMap {
              RequestHelper.toObservable(resendCall)
            }
            .map {
              data.second
            }
        } else {
          // The entered number is not the account's yet, so store it before resending the code
          val updateCall = accountRepository.updateAccount(
            UpdateAccountParams.create().setMobilePhone(data.first)
          )

          return@flatMap Observable
            .just(data)
            .observeOn(rxSched.main())
            .doOnNext {
              textPhone?.text = data.first
            }
            .observeOn(rxSched.api())
            .flatMap {
              RequestHelper.toObservable(updateCall)
            }
            .flatMap { user ->
              RequestHelper.toObservable(resendCall).map { user }
            }
        }
      }
      .doOnError { crashReporter.failsafe(it) }
      .observeOn(rxSched.main())
      .subscribe(object : AnalyticsApiSubscriber<AuthUser, ApiErrorsResponseApiError>(ApiErrorsResponseApiError::class.java, logger) {
        override fun onApiErrors(bodyAs: ApiErrorsResponseApiError, errors: List<ApiError>) {}

        override fun onHttpError(ex: HttpException, message: String, url: String) {}

        override fun onNext(authUser: AuthUser) {}

        override fun onUnauthorized(e: HttpException, errors: List<ApiError>?) {}

        override fun onUnknownError(e: Throwable) {}

        override fun recordAnalyticsError(code: Int, message: String?) {}
      })
  }

  /**
   * Resend shows a snackbar with the current number from the relay, then requests a new code.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return if (item.itemId == R.id.sg_menu_resend) {
      phoneNumber.subscribe {
        Snackbar.make(binding.layoutCoordinator, getString(R.string.sg_phone_verification_resent, it), Snackbar.LENGTH_LONG).show()
      }
      sendVerifyCode()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  override fun onStart() {
    super.onStart()
  }

  override fun onPause() {
    // Hides the keyboard while the view still exists, before the base class pauses.
    KeyboardUtils.hideKeyboard(view)
    super.onPause()
  }

  /**
   * Digits are saved in state before the request so a restored fragment can rebuild the same
   * request. Binding with verifyIdHolder lets RxBinder track the request across recreation.
   */
  private fun verifyNumberWithCode(inputDigits: ProtectedString) {
    state.pendingInputDigits = inputDigits
    verificationObservable(inputDigits)
      .compose(rxBinder.bind(this, state.verifyIdHolder))
      .subscribe(verificationSubscriber)
  }

  /**
   * INVISIBLE keeps the input's layout space, so the screen does not shift while loading.
   */
  private fun showLoadingState() {
    phoneProgress?.visibility = View.VISIBLE
    phoneInputDisplay?.visibility = View.INVISIBLE
  }

  private fun showInputState() {
    phoneProgress?.visibility = View.GONE
    phoneInputDisplay?.visibility = View.VISIBLE
  }

  /**
   * Emits the verified user for each number the relay emits. The loading state is shown on the
   * main scheduler, verifyPhone runs on the api scheduler, and results and the input state return
   * on the main scheduler.
   */
  private fun verificationObservable(inputDigits: ProtectedString): rx.Observable<AuthUser> {
    return phoneNumber
      .observeOn(rxSched.main())
      .doOnNext { showLoadingState() }
      .observeOn(rxSched.api())
      .flatMap { phoneNumber ->
        RequestHelper.toObservable(accountRepository.verifyPhone(phoneNumber, inputDigits))
      }
      .observeOn(rxSched.main())
      .doOnTerminate { showInputState() }
  }

  /**
   * Starts with a fresh id holder and no pending digits.
   */
  override fun createInitialState() = PhoneVerificationFragmentState()

  override fun trackScreenView() {
  }

  companion object {
    const val VERIFICATION_PHONE_NUMBER = "VERIFICATION_PHONE_NUMBER"
    const val HIDE_ENTRY = "HIDE_ENTRY"
    const val FULLSCREEN = "FULLSCREEN"
    const val TAG = "PhoneVerificationFragment"

    /**
     * Every argument is written, so a null phone number is stored as null and read back later as
     * an empty string.
     */
    fun newInstance(phoneNumber: String? = null, hideEntry: Boolean = false, fullscreen: Boolean = false) =
      PhoneVerificationFragment().apply {
        val args = Bundle()
        args.putString(VERIFICATION_PHONE_NUMBER, phoneNumber)
        args.putBoolean(HIDE_ENTRY, hideEntry)
        args.putBoolean(FULLSCREEN, fullscreen)
        arguments = args
      }
  }

  /**
   * Holds what must survive recreation: the RxBinder id of the verify request and the digits it
   * used.
   */
  data class PhoneVerificationFragmentState(
    var verifyIdHolder: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
    var pendingInputDigits: ProtectedString? = null
  ) : Parcelable {

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
      return 0
    }

    /**
     * Written in the same order that createFromParcel reads it back; reversing either side would
     * mix up the two fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeParcelable(verifyIdHolder, flags)
      parcel.writeParcelable(pendingInputDigits, flags)
    }

    companion object {

      @Suppress("unused")
      @JvmField val CREATOR = object : Parcelable.Creator<PhoneVerificationFragmentState> {
        override fun createFromParcel(parcel: Parcel) = PhoneVerificationFragmentState(
          verifyIdHolder = parcel.readParcelable(PhoneVerificationFragmentState::class.java.classLoader)!!,
          pendingInputDigits = parcel.readParcelable(PhoneVerificationFragmentState::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<PhoneVerificationFragmentState?> = arrayOfNulls(size)
      }
    }
  }

  /**
   * Implemented by the component that injects the fields above; injectSelf calls it.
   */
  interface Injector {
    fun inject(fragment: PhoneVerificationFragment)
  }

  /**
   * Must be implemented by the parent fragment or the host context, otherwise onAttach fails.
   */
  interface Bridge {
    fun onPhoneVerified(authUser: AuthUser)
    fun onClosePhoneVerification()
  }
}
