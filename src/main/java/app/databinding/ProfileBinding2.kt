/*
 * Binds the profile screen layout to a ProfileViewModel and pushes view-model state into its
 * views. Setting the view model, or an emission from one of four observed StateFlows (user, date
 * of birth, complete-profile flag, user-info flag), ORs a bit into dirtyFlags under a lock.
 * executeBindings then takes and clears that mask and reruns only the branches whose bits are set.
 * Most taps go through cached nested Function0 objects that hold the view model and send analytics
 * events or ProfileAction values; the version text routes through the ActionListener callback
 * instead. Seven included settings-item bindings get lifecycle, invalidation and execution calls
 * in step with this parent.
 */
package app.databinding

import adapters.BindingAdapters
import android.content.res.Resources
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import callback.ActionListener
import com.google.android.material.card.MaterialCardView
import com.lokalise.sdk.LokaliseContextWrapper
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.analytics.UserAndLoyaltyEvents
import com.solvofen.lumiapp.common.exts.getString
import com.solvofen.lumiapp.common.managers.AppLang
import com.solvofen.lumiapp.common.utils.replaceLangPlaceholder
import com.solvofen.lumiapp.data.models.User
import com.solvofen.lumiapp.data.models.isUserLogged
import com.solvofen.lumiapp.home.profile.ProfileAction
import com.solvofen.lumiapp.home.profile.ProfileViewModel
import java.util.HashMap
import kotlin.Pair
import textinput.TextBindingAdapters
import ui.drawable.DrawableResolver

class ProfileBinding2
/**
 * Casts slots of the mapped view array into the base-class fields, so each index here must match
 * the slot numbers used by mapBindings, sIncludes and sViewsWithIds.
 */
private constructor(bindingComponent:androidx.databinding.DataBindingComponent?, root:View, bindings:Array<Any?>):ProfileBinding(bindingComponent,root,bindings[10]as Button?,bindings[9]as TextView?,bindings[8]as TextView?,bindings[19]as IconTextBinding?,bindings[13]as IconTextBinding?,bindings[15]as IconTextBinding?,bindings[16]as IconTextBinding?,bindings[14]as IconTextBinding?,bindings[18]as IconTextBinding?,bindings[17]as IconTextBinding?,bindings[3]as TextView?,bindings[0]as ConstraintLayout?,bindings[21]as Toolbar?,bindings[11]as TextView?,bindings[7]as TextView?,bindings[6]as TextView?,bindings[12]as TextView?,bindings[4]as MaterialCardView?),ActionListener.Listener{
// mapBindings walks the view tree under root and fills a 29-slot array, using the companion's
// include and id tables; the count must equal the size given to IncludedLayouts.
constructor(bindingComponent:androidx.databinding.DataBindingComponent?,root:View):this(bindingComponent,root,androidx.databinding.ViewDataBinding.mapBindings(bindingComponent,root,29,sIncludes,sViewsWithIds))
// Click listeners are created on first use in executeBindings and then reused; each later pass
// only reassigns their viewModel.
var privacyPolicyListener: PrivacyPolicyClick? = null
var loginListener:LoginClick? = null
var faqsListener:FaqsClick? = null
var contactUsListener:ContactUsClick? = null
var sendFeedbackListener:SendFeedbackClick? = null
var profileEditListener:ProfileEditClick? = null
var refreshListener:RefreshClick? = null
var managePaymentListener:ManagePaymentClick? = null
var changeLanguageListener:ChangeLanguageClick? = null
var aboutListener: AboutClick? = null
// Bit mask of pending work, read and written only inside synchronized(this). 0x1000 means a full
// rebind and 0x800 a new view model. 0x2, 0x8, 0x80 and 0x200 mark the flows registered at local
// ids 1, 3, 7 and 9. Starting at -1 marks every bit until invalidateAll replaces it.
var dirtyFlags:Long = -1L
val logoutText:TextView
val userInfoCard:MaterialCardView
val versionClickListener:ActionListener
init {
// mapBindings leaves tags on views it resolved; clearing them here returns the tags to null once
// the view has been captured.
loginButton.tag = null
guestTitle.tag = null
guestSubtitle.tag = null
// setContainedBinding registers each included item binding as a child of this one; the null checks
// skip any include the layout did not produce.
val about = aboutItem
if(about!=null){
setContainedBinding(about)
}
val language = languageItem
if(language!=null){
setContainedBinding(language)
}
val contactUs = contactUsItem
if(contactUs!=null){
setContainedBinding(contactUs)
}
val faqs = faqsItem
if(faqs!=null){
setContainedBinding(faqs)
}
val payment = paymentItem
if(payment!=null){
setContainedBinding(payment)
}
val privacyPolicy = privacyPolicyItem
if(privacyPolicy!=null){
setContainedBinding(privacyPolicy)
}
val feedback = feedbackItem
if(feedback!=null){
setContainedBinding(feedback)
}
userCardTitle.tag = null
logoutText = bindings[1] as TextView
logoutText.tag = null
(bindings[2] as ConstraintLayout).tag = null
userInfoCard = bindings[5] as MaterialCardView
userInfoCard.tag = null
container.tag = null
languageText.tag = null
userDobText.tag = null
userNameText.tag = null
versionText.tag = null
completeProfileCard.tag = null
setRootTag(root)
// Source id 1 is passed back to onClick when the version text is tapped.
versionClickListener = ActionListener(this, 1)
// Runs last so every field above is assigned before the first rebind is requested.
invalidateAll()
}
// Passes the owner on to every included item binding, so their lifecycle-aware observation follows
// the same owner as the parent.
override fun setLifecycleOwner(lifecycleOwner:androidx.lifecycle.LifecycleOwner?){
super.setLifecycleOwner(lifecycleOwner)
languageItem.setLifecycleOwner(lifecycleOwner)
paymentItem.setLifecycleOwner(lifecycleOwner)
contactUsItem.setLifecycleOwner(lifecycleOwner)
faqsItem.setLifecycleOwner(lifecycleOwner)
feedbackItem.setLifecycleOwner(lifecycleOwner)
privacyPolicyItem.setLifecycleOwner(lifecycleOwner)
aboutItem.setLifecycleOwner(lifecycleOwner)
}
// Only variable id 35 is handled. For example, setVariable(35, vm) stores vm, sets bit 0x800 and
// returns true; any other id is ignored and returns false.
override fun setVariable(variableId:Int,value:Any?):Boolean{
 var variableSet:Boolean
if(35 == variableId){
viewModel = value as ProfileViewModel?
synchronized((this)){
dirtyFlags = dirtyFlags.or(0x800L)
}
notifyPropertyChanged(35)
// Sets the view-model bit before asking for a rebind, so the next executeBindings pass sees it and
// reruns every branch whose mask includes 0x800.
requestRebind()
variableSet = true
}else{
variableSet = false
}
return variableSet
}
// Routes a change on an observed object, by its local id, to the handler that sets that object's
// dirty bit. The handlers react only when fieldId is 0, which marks a change to the whole value;
// any other fieldId returns false and triggers no rebind. For example, a new userFlow value
// arrives as (1, flow, 0), sets bit 0x2 and returns true.
override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int):Boolean{
 var changed = false
 when(localFieldId){
0->{
return onPhotoChanged(fieldId)
}
1->{
return onUserChanged(fieldId)
}
2->{
return onEmailChanged(fieldId)
}
3->{
return onLogoutChanged(fieldId)
}
4->{
return onNameChanged(fieldId)
}
5->{
return onPhoneChanged(fieldId)
}
6->{
return onLanguageChanged(fieldId)
}
7->{
return onVersionChanged(fieldId)
}
8->{
return onLoginChanged(fieldId)
}
9->{
return onPaymentChanged(fieldId)
}
10->{
if(fieldId == 0){
synchronized((this)){
dirtyFlags = dirtyFlags.or(0x400L)
changed = true
}
}
return changed
}
}
return false
}
// Reports pending work if this binding's own mask is non-zero, or otherwise if any included item
// still has bindings to run.
override fun hasPendingBindings():Boolean{
synchronized((this)){
if(dirtyFlags!=0L){
return true
}
}
if(languageItem.hasPendingBindings()){
return true
}
if(paymentItem.hasPendingBindings()){
return true
}
if(contactUsItem.hasPendingBindings()){
return true
}
if(faqsItem.hasPendingBindings()){
return true
}
if(feedbackItem.hasPendingBindings()){
return true
}
if(privacyPolicyItem.hasPendingBindings()){
return true
}
return aboutItem.hasPendingBindings()
}
// 0x1000 alone is enough for a full pass, because every branch mask in executeBindings includes
// that bit.
override fun invalidateAll(){
synchronized((this)){
dirtyFlags = 4096L
}
languageItem.invalidateAll()
paymentItem.invalidateAll()
contactUsItem.invalidateAll()
faqsItem.invalidateAll()
feedbackItem.invalidateAll()
privacyPolicyItem.invalidateAll()
aboutItem.invalidateAll()
requestRebind()
}
override fun executeBindings(){
// Takes the mask and clears it in one locked step, so a change that arrives while binding sets a
// fresh bit for the next pass and is not lost.
val l:Long = synchronized((this)){
val flags = dirtyFlags
dirtyFlags = 0L
flags
}
val model:ProfileViewModel? = viewModel
var loginClick:LoginClick? = null
var faqsClick:FaqsClick? = null
var contactUsClick:ContactUsClick? = null
var refreshClick:RefreshClick? = null
var aboutClick:AboutClick? = null
var userDob:String? = null
var profileEditClick:ProfileEditClick? = null
var userName:String? = null
var languageLabel:String? = null
var changeLanguageClick:ChangeLanguageClick? = null
var sendFeedbackClick:SendFeedbackClick? = null
var privacyPolicyClick:PrivacyPolicyClick? = null
var managePaymentClick:ManagePaymentClick? = null
var showCompleteProfileCard = false
var isGuest = false
var userLogged = false
var showUserInfoCard = false
// 0x1a8a combines the full-rebind, view-model and four flow bits. If only 0x2 is set, this block
// runs but the 0x1800 listener branch inside it is skipped.
if((l and 0x1a8aL)!=0L){
// Listeners are rebuilt only on a full rebind or a new view model, and only when the model is
// non-null; otherwise they stay null and null is what reaches setOnClick.
if((l and 0x1800L)!=0L && model!=null){
privacyPolicyClick = this.privacyPolicyListener
if(privacyPolicyClick==null){
privacyPolicyClick = PrivacyPolicyClick()
this.privacyPolicyListener = privacyPolicyClick
}
privacyPolicyClick.viewModel = model
loginClick = this.loginListener
if(loginClick==null){
loginClick = LoginClick()
this.loginListener = loginClick
}
loginClick.viewModel = model
faqsClick = this.faqsListener
if(faqsClick==null){
faqsClick = FaqsClick()
this.faqsListener = faqsClick
}
faqsClick.viewModel = model
contactUsClick = this.contactUsListener
if(contactUsClick==null){
contactUsClick = ContactUsClick()
this.contactUsListener = contactUsClick
}
contactUsClick.viewModel = model
sendFeedbackClick = this.sendFeedbackListener
if(sendFeedbackClick==null){
sendFeedbackClick = SendFeedbackClick()
this.sendFeedbackListener = sendFeedbackClick
}
sendFeedbackClick.viewModel = model
profileEditClick = this.profileEditListener
if(profileEditClick==null){
profileEditClick = ProfileEditClick()
this.profileEditListener = profileEditClick
}
profileEditClick.viewModel = model
refreshClick = this.refreshListener
if(refreshClick==null){
refreshClick = RefreshClick()
this.refreshListener = refreshClick
}
refreshClick.viewModel = model
managePaymentClick = this.managePaymentListener
if(managePaymentClick==null){
managePaymentClick = ManagePaymentClick()
this.managePaymentListener = managePaymentClick
}
managePaymentClick.viewModel = model
languageLabel = model.languageLabel
changeLanguageClick = this.changeLanguageListener
if(changeLanguageClick==null){
changeLanguageClick = ChangeLanguageClick()
this.changeLanguageListener = changeLanguageClick
}
changeLanguageClick.viewModel = model
aboutClick = this.aboutListener
if(aboutClick==null){
aboutClick = AboutClick()
this.aboutListener = aboutClick
}
aboutClick.viewModel = model
}
if((l and 0x1802L)!=0L){
val userFlow = model?.userFlow
// Points observation slot 1 at the current flow, or clears it when the model is null, so later
// emissions come back through onFieldChange with local id 1.
androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this,1,userFlow)
val user:User? = userFlow?.value
userLogged = user.isUserLogged()
val lastName:String?
val firstName:String?
if(user!=null){
lastName = user.lastName
firstName = user.firstName
}else{
firstName = null
lastName = null
}
isGuest = !userLogged
// Fills a format string with firstName and lastName; both are null when the flow holds no user.
userName = userNameText.resources.getString(2132018797,firstName,lastName)
}
if((l and 0x1808L)!=0L){
val userDobFlow = model?.userDob
androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this,3,userDobFlow)
// Registered at slot 3, whose changes onFieldChange sends to onLogoutChanged and bit 0x8.
userDob = userDobFlow?.value as String?
}
if((l and 0x1880L)!=0L){
val completeProfileCardFlow = model?.showCompleteProfileCard
androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this,7,completeProfileCardFlow)
// safeUnbox turns a null value into false, so a missing model or flow value hides the card.
showCompleteProfileCard = safeUnbox(completeProfileCardFlow?.value as Boolean?)
}
if((l and 0x1a00L)!=0L){
val userInfoCardFlow = model?.showUserInfoCard
androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this,9,userInfoCardFlow)
showUserInfoCard = safeUnbox(userInfoCardFlow?.value as Boolean?)
}
}
// Attaches the cached listeners. languageText and languageItem share changeLanguageClick, and
// userInfoCard and completeProfileCard share profileEditClick.
if((l and 0x1800L)!=0L){
BindingAdapters.setOnClick(loginButton,loginClick)
BindingAdapters.setOnClick(aboutItem.root,aboutClick)
BindingAdapters.setOnClick(languageItem.root,changeLanguageClick)
BindingAdapters.setOnClick(contactUsItem.root,contactUsClick)
BindingAdapters.setOnClick(faqsItem.root,faqsClick)
BindingAdapters.setOnClick(paymentItem.root,managePaymentClick)
BindingAdapters.setOnClick(privacyPolicyItem.root,privacyPolicyClick)
BindingAdapters.setOnClick(feedbackItem.root,sendFeedbackClick)
BindingAdapters.setOnClick(logoutText,refreshClick)
BindingAdapters.setOnClick(userInfoCard,profileEditClick)
TextBindingAdapters.setText(languageText,languageLabel)
BindingAdapters.setOnClick(languageText,changeLanguageClick)
BindingAdapters.setOnClick(completeProfileCard,profileEditClick)
}
// Guest-only views and the logout text switch on opposite values of the same login check, so
// exactly one group is visible.
if((l and 0x1802L)!=0L){
BindingAdapters.setVisible(loginButton,isGuest)
BindingAdapters.setVisible(guestTitle,isGuest)
BindingAdapters.setVisible(guestSubtitle,isGuest)
BindingAdapters.setVisible(logoutText,userLogged)
TextBindingAdapters.setText(userNameText,userName)
}
// Static item content, bound only on a full rebind
if((l and 0x1000L)!=0L){
// Icons, labels and visibility of the settings rows come from resources and never from the view
// model, so they are bound only on a full rebind; languageItem is the one row set to hidden.
aboutItem.setDrawable(DrawableResolver.getDrawable(root.context,2131230914))
val visible:Boolean = true
aboutItem.setVisible(visible)
aboutItem.setText(root.resources.getString(2132017403))
languageItem.setDrawable(DrawableResolver.getDrawable(root.context,2131230996))
languageItem.setVisible(false)
languageItem.setText(root.resources.getString(2132017690))
contactUsItem.setDrawable(DrawableResolver.getDrawable(root.context,2131230932))
contactUsItem.setVisible(visible)
contactUsItem.setText(root.resources.getString(2132017793))
faqsItem.setDrawable(DrawableResolver.getDrawable(root.context,2131230978))
faqsItem.setVisible(visible)
faqsItem.setText(root.resources.getString(2132017991))
paymentItem.setDrawable(DrawableResolver.getDrawable(root.context,2131230947))
paymentItem.setVisible(visible)
paymentItem.setText(root.resources.getString(2132018245))
privacyPolicyItem.setDrawable(DrawableResolver.getDrawable(root.context,2131231040))
privacyPolicyItem.setVisible(visible)
privacyPolicyItem.setText(root.resources.getString(2132018568))
feedbackItem.setDrawable(DrawableResolver.getDrawable(root.context,2131230979))
feedbackItem.setVisible(visible)
feedbackItem.setText(root.resources.getString(2132018665))
// The version text click goes to versionClickListener, which calls back into onClick with id 1.
versionText.setOnClickListener(this.versionClickListener)
TextBindingAdapters.setText(versionText,"2.61.0(717)")
}
// Both the card title and the card follow the single flag read from slot 9.
if((l and 0x1a00L)!=0L){
BindingAdapters.setVisible(userCardTitle,showUserInfoCard)
BindingAdapters.setVisible(userInfoCard,showUserInfoCard)
}
if((l and 0x1808L)!=0L){
TextBindingAdapters.setText(userDobText,userDob)
}
if((l and 0x1880L)!=0L){
BindingAdapters.setVisible(completeProfileCard,showCompleteProfileCard)
}
// Runs after this parent has pushed drawables, text and visibility into the items, so each child
// binds the values that were just set.
executeBindingsOn(languageItem)
executeBindingsOn(paymentItem)
executeBindingsOn(contactUsItem)
executeBindingsOn(faqsItem)
executeBindingsOn(feedbackItem)
executeBindingsOn(privacyPolicyItem)
executeBindingsOn(aboutItem)
}
// Each handler below sets one dirty bit when fieldId is 0 and returns true so a rebind is
// scheduled; any other fieldId returns false.
fun onLanguageChanged(fieldId:Int):Boolean{
if(fieldId == 0){
synchronized((this)){
dirtyFlags = dirtyFlags.or(0x40L)
return true
}
}
return false
}
fun onPhoneChanged(fieldId:Int):Boolean{
if(fieldId == 0){
synchronized((this)){
dirtyFlags = dirtyFlags.or(0x20L)
return true
}
}
return false
}
fun onPhotoChanged(fieldId:Int):Boolean{
if(fieldId == 0){
synchronized((this)){
dirtyFlags = dirtyFlags.or(1L)
return true
}
}
return false
}
fun onEmailChanged(fieldId:Int):Boolean{
if(fieldId == 0){
synchronized((this)){
dirtyFlags = dirtyFlags.or(4L)
return true
}
}
return false
}
fun onNameChanged(fieldId:Int):Boolean{
if(fieldId == 0){
synchronized((this)){
dirtyFlags = dirtyFlags.or(0x10L)
return true
}
}
return false
}
fun onLoginChanged(fieldId:Int):Boolean{
if(fieldId == 0){
synchronized((this)){
dirtyFlags = dirtyFlags.or(0x100L)
return true
}
}
return false
}
// Called for local id 7, the complete-profile flow, whose bit 0x80 drives the card visibility
// branch.
fun onVersionChanged(fieldId:Int):Boolean{
if(fieldId == 0){
synchronized((this)){
dirtyFlags = dirtyFlags.or(0x80L)
return true
}
}
return false
}
// Called for local id 1, the user flow; bit 0x2 reruns the name and login-visibility branches.
fun onUserChanged(fieldId:Int):Boolean{
if(fieldId == 0){
synchronized((this)){
dirtyFlags = dirtyFlags.or(2L)
return true
}
}
return false
}
// Called for local id 9, the user-info flow, whose bit 0x200 drives the card and title visibility.
fun onPaymentChanged(fieldId:Int):Boolean{
if(fieldId == 0){
synchronized((this)){
dirtyFlags = dirtyFlags.or(0x200L)
return true
}
}
return false
}
// Called for local id 3, the date-of-birth flow; bit 0x8 reruns the date text branch.
fun onLogoutChanged(fieldId:Int):Boolean{
if(fieldId == 0){
synchronized((this)){
dirtyFlags = dirtyFlags.or(8L)
return true
}
}
return false
}
// The ActionListener here serves only the version text, so sourceId is not checked; a tap before a
// view model is set does nothing.
override fun onClick(sourceId:Int){
val model:ProfileViewModel? = viewModel
if(model!=null){
model.onVersionClicked()
}
}
// Sends an analytics event tagged with the login state, then opens web content. The URL has its
// language placeholder filled with the current language code, and the title comes from the wrapped
// context's resources. viewModel is lateinit and is assigned in executeBindings before the
// listener is attached.
class AboutClick:Function0<Any?>{
lateinit var viewModel:ProfileViewModel
override fun invoke():Any?{
val model:ProfileViewModel = viewModel
val loggedIn: Any = model.isLoggedIn
val properties = hashMapOf(Pair("logged_in",loggedIn))
val event:Event = Event("about_tapped",properties)
model.analytics.sendEvent(event)
val url:String = replaceLangPlaceholder(model.remoteConfigsManager.captchaConfig.aboutUrl,model.languageManager.preferences.getLanguage().code)
val resources:Resources = LokaliseContextWrapper.wrap(model.getContext()).resources
val title:String = getString(resources,2132017403)
model.sendAction(ProfileAction.NavigateToWebContent(url,title))
return null
}
}
// Switches between two languages. With Arabic current it sets English; with English or any other
// value it sets Arabic.
class ChangeLanguageClick:Function0<Any?>{
lateinit var viewModel:ProfileViewModel
override fun invoke():Any?{
val model:ProfileViewModel = viewModel
val user:User? = model.userFlow.value
val languageManager = model.languageManager
val currentLang:AppLang = languageManager.preferences.getLanguage()
val arabic:AppLang = AppLang.AR
languageManager.setLanguage(if(currentLang==arabic) AppLang.EN else arabic)
val analytics = model.analytics
// User properties are refreshed with the newly set language only when a user is present. The event
// and the RecreateActivity action are sent either way.
if(user!=null){
analytics.setUserProperties(UserAndLoyaltyEvents.userProperties(languageManager.preferences.getLanguage(),user))
}
val loggedIn: Any = model.isLoggedIn
val properties = hashMapOf(Pair("logged_in",loggedIn))
analytics.sendEvent(Event("change_language_tapped",properties))
model.sendAction(ProfileAction.RecreateActivity)
return null
}
}
class ContactUsClick:Function0<Any?>{
lateinit var viewModel:ProfileViewModel
override fun invoke():Any?{
val model:ProfileViewModel = viewModel
val loggedIn: Any = model.isLoggedIn
val properties = hashMapOf(Pair("logged_in",loggedIn))
val event:Event = Event("contact_us_tapped",properties)
model.analytics.sendEvent(event)
model.sendAction(ProfileAction.SendInfoEmail)
return null
}
}
// Works like AboutClick but uses the FAQ URL and the FAQ title string.
class FaqsClick:Function0<Any?>{
lateinit var viewModel:ProfileViewModel
override fun invoke():Any?{
val model:ProfileViewModel = viewModel
val loggedIn: Any = model.isLoggedIn
val properties = hashMapOf(Pair("logged_in",loggedIn))
val event:Event = Event("faqs_tapped",properties)
model.analytics.sendEvent(event)
val url:String = replaceLangPlaceholder(model.remoteConfigsManager.captchaConfig.faqUrl,model.languageManager.preferences.getLanguage().code)
val resources:Resources = LokaliseContextWrapper.wrap(model.getContext()).resources
val title:String = getString(resources,2132017991)
model.sendAction(ProfileAction.NavigateToWebContent(url,title))
return null
}
}
// Sends the dialog navigation action and no analytics event.
class LoginClick:Function0<Any?>{
lateinit var viewModel:ProfileViewModel
override fun invoke():Any?{
viewModel.sendAction(ProfileAction.NavigateToDialog)
return null
}
}
// Sends the navigation action before the analytics event, the reverse of the order used by the
// other handlers.
class ManagePaymentClick:Function0<Any?>{
lateinit var viewModel:ProfileViewModel
override fun invoke():Any?{
val model:ProfileViewModel = viewModel
model.sendAction(ProfileAction.NavigateToSupport)
val loggedIn: Any = model.isLoggedIn
val properties = hashMapOf(Pair("logged_in",loggedIn))
val event:Event = Event("manage_payment_tapped",properties)
model.analytics.sendEvent(event)
return null
}
}
// Works like AboutClick but uses the privacy URL and the privacy-policy title string.
class PrivacyPolicyClick:Function0<Any?>{
lateinit var viewModel:ProfileViewModel
override fun invoke():Any?{
val model:ProfileViewModel = viewModel
val loggedIn: Any = model.isLoggedIn
val properties = hashMapOf(Pair("logged_in",loggedIn))
val event:Event = Event("privacy_policy_tapped",properties)
model.analytics.sendEvent(event)
val url:String = replaceLangPlaceholder(model.remoteConfigsManager.captchaConfig.privacyUrl,model.languageManager.preferences.getLanguage().code)
val resources:Resources = LokaliseContextWrapper.wrap(model.getContext()).resources
val title:String = getString(resources,2132018568)
model.sendAction(ProfileAction.NavigateToWebContent(url,title))
return null
}
}
// Sends the profile_edited event with an empty property map, then navigates to the profile update
// screen; bound to both profile cards.
class ProfileEditClick:Function0<Any?>{
lateinit var viewModel:ProfileViewModel
override fun invoke():Any?{
val model:ProfileViewModel = viewModel
val event:Event = Event("profile_edited",HashMap())
model.analytics.sendEvent(event)
model.sendAction(ProfileAction.NavigateToProfileUpdate)
return null
}
}
// Bound to the logout text; calls logout on the view model and sends no event.
class RefreshClick:Function0<Any?>{
lateinit var viewModel:ProfileViewModel
override fun invoke():Any?{
viewModel.logout()
return null
}
}
class SendFeedbackClick:Function0<Any?>{
lateinit var viewModel:ProfileViewModel
override fun invoke():Any?{
val model:ProfileViewModel = viewModel
val loggedIn: Any = model.isLoggedIn
val properties = hashMapOf(Pair("logged_in",loggedIn))
val event:Event = Event("send_feedback_tapped",properties)
model.analytics.sendEvent(event)
model.sendAction(ProfileAction.SendFeedbackEmail)
return null
}
}
// Static tables that mapBindings uses to place included layouts and id-only views into the 29-slot
// array.
companion object {
private val sIncludes:androidx.databinding.ViewDataBinding.IncludedLayouts = androidx.databinding.ViewDataBinding.IncludedLayouts(29)
@JvmField
val sViewsWithIds:SparseIntArray
init {
val layouts = arrayOf("item_settings","item_settings","item_settings","item_settings","item_settings","item_settings","item_settings")
// The seven includes sit inside the view at slot 2 and fill slots 13 to 19 in order, all inflated
// from the same layout resource.
sIncludes.setIncludes(2,layouts,intArrayOf(13,14,15,16,17,18,19),intArrayOf(2131558530,2131558530,2131558530,2131558530,2131558530,2131558530,2131558530))
// Maps view ids of views without binding expressions to slots 20 to 28; slot 21 is the Toolbar
// passed to the base class.
sViewsWithIds = SparseIntArray()
sViewsWithIds.put(2131361982,20)
sViewsWithIds.put(2131362796,21)
sViewsWithIds.put(2131362309,22)
sViewsWithIds.put(2131362308,23)
sViewsWithIds.put(2131362832,24)
sViewsWithIds.put(2131362833,25)
sViewsWithIds.put(2131362930,26)
sViewsWithIds.put(2131362347,27)
sViewsWithIds.put(2131362378,28)
}
}
}
