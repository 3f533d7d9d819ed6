/*
 * Fills a price-breakdown layout from three inputs: a retry callback, a price breakdown model, and
 * a flag for showing the drop-off policy. Each setter stores its value in the base class field,
 * ORs in its dirty bit, notifies the property ID and requests a rebind. executeBindings then
 * snapshots and clears the flags under the lock and updates only the views whose inputs changed.
 * The masks all include the full-rebind bit 8: 0xe covers details, showPolicy and full, 0xa covers
 * details and full, and 0x9 covers onRetry and full.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import adapters.BindingAdapters;
import adapters.TextViewBindingAdapters;
import com.solvofen.lumiapp.common.utils.AppPreferencesKt;
import com.solvofen.lumiapp.common.utils.CommonUtilsKt;
import com.solvofen.lumiapp.data.Localized;
import com.solvofen.lumiapp.data.models.Insurance;
import com.solvofen.lumiapp.home.details.UiPriceBreakDown;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import textinput.TextBindingAdapters;

public final class InsuranceDetailsBinding extends IncludedPriceBreakdownBinding {
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    // Puts one view ID at slot 17 of the bindings array.
    viewIdMap.put(2131362851, 17);
  }

  // Dirty bits: 1 = onRetry, 2 = details, 4 = showPolicy, 8 = full rebind
  public long dirtyFlags;

  /**
   * Passes the sixteen views straight to the base. It does not call invalidateAll, and dirtyFlags
   * starts at 0, so nothing is pending until a setter or invalidateAll runs.
   */
  public InsuranceDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      Group dropOffGroup, ImageView retryButton, TextView discountValue, TextView discountLabel,
      TextView dropOffValue, TextView description, TextView extraValue, TextView extraLabel,
      TextView cdwValue, TextView cdwName, TextView rentalSumValue, TextView durationValue,
      TextView vatValue, TextView vatLabel, TextView vatAmount, TextView titleText) {
    super(_bindingComponent, _root, dropOffGroup ,retryButton ,discountValue ,discountLabel ,dropOffValue ,description ,extraValue ,extraLabel ,cdwValue ,cdwName ,rentalSumValue ,durationValue ,vatValue ,vatLabel ,vatAmount ,titleText );
  }

  @Override
  public final void invalidateAll(){
    synchronized(this){
      // Sets only the full-rebind bit; every mask in executeBindings includes it, so all views are
      // refreshed.
      dirtyFlags=0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags!=0x0L){
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // The IDs 19, 23 and 28 match the IDs each setter passes to notifyPropertyChanged; any other
    // ID returns false because it is not handled here.
    switch(variableId) {
      case 19: {
        setOnRetry((Function0<Unit>) variable);
        return true;
      }
      case 23: {
        setDetails((UiPriceBreakDown) variable);
        return true;
      }
      case 28: {
        // Unboxing throws a NullPointerException if a null Boolean is passed.
        setShowPolicy((Boolean) variable);
        return true;
      }
      default: {
        return false;
      }
    }
  }

  @Override
  public final void setOnRetry(Function0<Unit> onRetry) {
    mOnRetry = onRetry;
    synchronized(this) {
      // On its own, bit 1 only reaches the retry click handler, through mask 0x9.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    requestRebind();
  }

  @Override
  public final void setDetails(UiPriceBreakDown details) {
    mDetails = details;
    synchronized(this) {
      // Bit 2 triggers both the price recomputation under 0xa and the policy check under 0xe.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(23);
    requestRebind();
  }

  @Override
  public final void setShowPolicy(boolean showPolicy) {
    mShowPolicy = showPolicy;
    synchronized(this) {
      // Bit 4 affects only the drop-off group visibility under 0xe, not the price texts.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(28);
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int index, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    // The flags are copied and cleared in one synchronized block, so a setter that runs during
    // this pass sets fresh bits and schedules another pass instead of losing them.
    long dirtyFlags = 0;
    synchronized(this){
      dirtyFlags=this.dirtyFlags;
      this.dirtyFlags=0;
    }
    // Reads the variables once into locals, so every view in this pass sees the same values.
    Function0<Unit> onRetry = mOnRetry;
    UiPriceBreakDown details = mDetails;
    boolean showPolicy = mShowPolicy;
    // When details is null, these defaults flow through: the discount stays 0, the visibility
    // flags read from details stay false, and the texts stay null.
    boolean secondDirtyComputation_cdw = false;
    String secondDirtyComputation_cdwAmount = null;
    double secondDirtyComputation_discount = 0;
    String secondDirtyComputation_extraSum = null;
    String secondDirtyComputation_vatPercentage = null;
    String secondDirtyComputation_vatPercentFormat = null;
    String secondDirtyComputation_vatPercentText = null;
    String secondDirtyComputation_priceDetails_currency = null;
    String secondDirtyComputation_priceDetails_dropOffCharge = null;
    boolean secondDirtyComputation_hasAddOn = false;
    String secondDirtyComputation_rentalSum = null;
    int secondDirtyComputation_totalRentalHours = 0;
    String secondDirtyComputation_durationFormatted = null;
    String secondDirtyComputation_vat = null;
    boolean secondDirtyComputation_isShowVat = false;
    boolean secondDirtyComputation_hasVatPercentage = false;
    boolean secondDirtyComputation_discountVisible = false;
    String secondDirtyComputation_discountAmount = null;
    boolean secondDirtyComputation_isShowPrice = false;
    String secondDirtyComputation_dropOffSum = null;
    Insurance secondDirtyComputation_insurance = null;
    Localized<String> secondDirtyComputation_insuranceName = null;
    String secondDirtyComputation_priceDetails_cdwFeeTitle = null;
    boolean firstDirtyComputation_isShowPolicy = false;

    // Runs when details, showPolicy or a full rebind is pending, because the policy flag depends
    // on both details and showPolicy.
    if((dirtyFlags&0xeL)!=0) {
      // Price fields depend only on details, so a showPolicy change alone skips this block.
      if((dirtyFlags&0xaL)!=0) {
        if(details!=null)
          {
            secondDirtyComputation_cdwAmount = details.getCdw();
            secondDirtyComputation_rentalSum = details.getRentalSum();
            secondDirtyComputation_discount = details.getDiscount();
            secondDirtyComputation_extraSum = details.getExtraSum();
            // A percentage that parses as a double is formatted; for example "15" becomes 15.0
            // and then "15.0%". Otherwise the format stays null.
            try {
              secondDirtyComputation_vatPercentFormat = Double.parseDouble(details.getVatPercentage()) + "%";
            } catch (NumberFormatException | NullPointerException e) {
              secondDirtyComputation_vatPercentFormat = null;
            }
            secondDirtyComputation_totalRentalHours = details.getTotalRentalHours();
            secondDirtyComputation_hasAddOn = details.getHasAddOn();
            secondDirtyComputation_insurance = details.getInsurance();
            secondDirtyComputation_vat = details.getVat();
            secondDirtyComputation_dropOffSum = details.getDropOffSum();
            // Any nonzero discount is shown, negative values included; exactly 0.0 hides the
            // discount.
            secondDirtyComputation_discountVisible = !(details.getDiscount() ==0.);
            secondDirtyComputation_priceDetails_currency = details.getCurrency();
            secondDirtyComputation_vatPercentage = details.getVatPercentage();
          }
        // Runs even when details is null, which turns the default 0 into "0.0"; a discount of 12.5
        // becomes "12.5".
        secondDirtyComputation_discountAmount = Double.toString(secondDirtyComputation_discount);
        // The formatted percentage fills the string's format argument, and it is null when parsing
        // failed.
        secondDirtyComputation_vatPercentText = this.titleText.getResources().getString(2132017552, secondDirtyComputation_vatPercentFormat);
        // Hours stay 0 when details is null.
        secondDirtyComputation_durationFormatted = AppPreferencesKt.formatDuration(getRoot().getContext(), secondDirtyComputation_totalRentalHours);
        secondDirtyComputation_isShowVat = secondDirtyComputation_vat != null;
        secondDirtyComputation_isShowPrice = CommonUtilsKt.isPositiveNumber(secondDirtyComputation_dropOffSum);
        secondDirtyComputation_hasVatPercentage = secondDirtyComputation_vatPercentage != null;
        // Insurance and its name are checked separately, so a missing insurance leaves cdw false
        // and hides the row, and a missing name leaves the title null.
        if(secondDirtyComputation_insurance != null) {
          secondDirtyComputation_cdw = secondDirtyComputation_insurance.isCdw();
          secondDirtyComputation_insuranceName = secondDirtyComputation_insurance.getName();
        }
        if(secondDirtyComputation_insuranceName != null) {
          secondDirtyComputation_priceDetails_cdwFeeTitle = secondDirtyComputation_insuranceName.localized();
        }
      }
      // Read outside the 0xa block because the policy flag below needs it even when only
      // showPolicy changed.
      if(details != null) {
        secondDirtyComputation_priceDetails_dropOffCharge = details.getDropOffCharge();
      }
      // Uses the non-short-circuit &, so isPositiveNumber always runs; the group shows only when
      // both hold, so a positive charge with showPolicy false stays hidden.
      firstDirtyComputation_isShowPolicy = CommonUtilsKt.isPositiveNumber(secondDirtyComputation_priceDetails_dropOffCharge) & showPolicy;
    }
    if((dirtyFlags&0xeL) != 0) {
      BindingAdapters.setVisible(this.dropOffGroup, firstDirtyComputation_isShowPolicy);
    }
    if((dirtyFlags&0x9L) != 0) {
      // Rebinds the click handler when the callback changes or on a full rebind.
      BindingAdapters.setOnClick(this.retryButton, onRetry);
    }
    // Every price text here uses the same currency taken from details.
    if((dirtyFlags&0xaL)!=0) {
      BindingAdapters.setVisible(this.discountValue, secondDirtyComputation_discountVisible);
      TextViewBindingAdapters.setPriceText(this.discountValue, secondDirtyComputation_discountAmount, secondDirtyComputation_priceDetails_currency);
      BindingAdapters.setVisible(this.discountLabel, secondDirtyComputation_discountVisible);
      // The drop-off charge is already set when this runs: 0xa is a subset of 0xe, so the read
      // above has run.
      TextViewBindingAdapters.setPriceText(this.dropOffValue, secondDirtyComputation_priceDetails_dropOffCharge, secondDirtyComputation_priceDetails_currency);
      BindingAdapters.setVisible(this.extraValue, secondDirtyComputation_hasAddOn);
      TextViewBindingAdapters.setPriceText(this.extraValue, secondDirtyComputation_extraSum, secondDirtyComputation_priceDetails_currency);
      BindingAdapters.setVisible(this.extraLabel, secondDirtyComputation_hasAddOn);
      BindingAdapters.setVisible(this.cdwValue, secondDirtyComputation_cdw);
      TextViewBindingAdapters.setPriceText(this.cdwValue, secondDirtyComputation_cdwAmount, secondDirtyComputation_priceDetails_currency);
      TextBindingAdapters.setText(this.cdwName, secondDirtyComputation_priceDetails_cdwFeeTitle);
      BindingAdapters.setVisible(this.cdwName, secondDirtyComputation_cdw);
      TextViewBindingAdapters.setPriceText(this.rentalSumValue, secondDirtyComputation_rentalSum, secondDirtyComputation_priceDetails_currency);
      TextBindingAdapters.setText(this.durationValue, secondDirtyComputation_durationFormatted);
      BindingAdapters.setVisible(this.vatValue, secondDirtyComputation_isShowPrice);
      TextViewBindingAdapters.setPriceText(this.vatValue, secondDirtyComputation_dropOffSum, secondDirtyComputation_priceDetails_currency);
      BindingAdapters.setVisible(this.vatLabel, secondDirtyComputation_isShowPrice);
      BindingAdapters.setVisible(this.vatAmount, secondDirtyComputation_isShowVat);
      TextViewBindingAdapters.setPriceText(this.vatAmount, secondDirtyComputation_vat, secondDirtyComputation_priceDetails_currency);
      TextBindingAdapters.setText(this.titleText, secondDirtyComputation_vatPercentText);
      BindingAdapters.setVisible(this.titleText, secondDirtyComputation_hasVatPercentage);
    }
    // The description depends only on resources, one string formatted with another, so it is set
    // only on a full rebind.
    if((dirtyFlags&0x8L)!=0) {
      TextView description = this.description;
      TextBindingAdapters.setText(description, description.getResources().getString(2132018540, this.description.getResources().getString(2132017308)));
    }
  }
}
