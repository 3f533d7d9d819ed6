/*
 * Models a rental booking and derives its display status, duration and dates from raw server
 * fields. createBookingPrice copies a detailed car-group quote into a BookingPrice.
 * Order.createOrder combines that price with the branches and dates of the search criteria to
 * build a new order whose ids and status stay null. localStatus chooses between a direct mapping
 * of the server status and a rule in carProBookingStatus based on the agreement and the clock, and
 * several flags build on it. The hand-written Creator and writeToParcel must read and write fields
 * in exactly the same order, with an int 0/1 flag before most nullable values.
 */
package com.solvofen.lumiapp.data.models

import kotlinx.parcelize.parcelableCreator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.exts.HALF_HOUR_MILLIS
import com.solvofen.lumiapp.common.exts.formatDayMonth
import com.solvofen.lumiapp.common.exts.toZoneTime
import com.solvofen.lumiapp.common.utils.formatQuantity
import com.solvofen.lumiapp.data.models.searchcriteria.SearchCriteria
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Holds the same value as the literal that localStatus tests referenceNo against.
 */
const val YAQEEN_PREFIX = "q2_"

/**
 * Builds the price payload from the quote. VAT and the promo code depend on promotionType, while
 * most other fields come straight from carGroupPrice.priceDetails, and numeric totals are turned
 * into strings with toString.
 */
fun createBookingPrice(
    promotionType: PromotionType,
    carGroupPrice: CarGroupDetailed,
    selectedAddOn: List<CarAddOn>?,
    insurance : Insurance? = null
): BookingPrice {
    // The local shadows the parameter and wraps the optional insurance into a list of zero or one
    // entry, so insuranceIds is empty when no insurance was chosen.
    val insurance = listOfNotNull(insurance)
    // A null add-on list becomes an empty id list, never null.
    return BookingPrice(
        quoteId = carGroupPrice.quoteId,
        addOnIds = selectedAddOn?.map { it.id } ?: emptyList(),
        discount = carGroupPrice.priceDetails.discount,
        discountPercentage = carGroupPrice.priceDetails.discountPercentage,
        extraSum = carGroupPrice.priceDetails.extraSum,
        insuranceIds = insurance.map{it.id},
        rentalSum = carGroupPrice.priceDetails.rentalSum,
        totalPrice = carGroupPrice.finalPrice.toString(),
        cdw = carGroupPrice.priceDetails.cdw,
        vat = carGroupPrice.getVatAmount(promotionType).toString(),
        vatPercentage = carGroupPrice.vatPercentage,
        priceDetails = carGroupPrice.priceDetails,
        promoCode = carGroupPrice.defaultPromo(promotionType)?.promotionSummary?.code,
        dailyKmsAllowance = carGroupPrice.dailyKmsAllowance,
        extraKmsCharge = carGroupPrice.extraKmsCharge,
        rewardOptions = carGroupPrice.rewardOptions,
        dropOffCharge = carGroupPrice.priceDetails.dropOffCharge.toString()
    )
}

/**
 * pickupDateTime and dropOffDateTime are epoch seconds. dropOffDateTime is private, so other code
 * reaches it only through getDropOffDate and rentalDuration. When a constructor call omits
 * refundDetails it gets a fresh RefundDetails, but bookingExtraDetails has no default and must be
 * passed, even as null.
 */
data class Order(
    var id: Long? = null,
    var referenceNo: String? = null,
    var displayId: String? = null,
    var token: String? = null,
    val pickupDateTime: Long,
    private val dropOffDateTime: Long,
    val bookingDateTime: Long? = null,
    val status: OrderStatus? = null,
    val bookingPrice: BookingPrice,
    val driver: Driver? = null,
    val paymentType: PaymentType? = null,
    val pickupBranch: Branch,
    val dropOffBranch: Branch,
    val soldDays: String,
    val currency: String,
    @SerializedName(value = "vehicleGroup")
    val carGroup: CarGroupBasic,
    val insurances: List<Insurance>? = null,
    @SerializedName(value = "addons")
    val addOns: List<CarAddOn>? = null,
    val paymentDetails: PaymentDetails? = null,
    val flightNo: String? = null,
    val cancellable: Boolean? = null,
    val refundable: Boolean? = null,
    val refundDetails: RefundDetails? = RefundDetails(),
    val bookingExtraDetails: BookingExtraDetails?,
    val agreementDetails: AgreementDetails? = null,
    val bookingExtension: BookingExtension? = null,
    val originalBookingDetails: OriginalBookingDetails? = null,
    val appCheckResult: AppcheckResult? = null,
    val canExtendBooking: Boolean? = null,
    val vehicle: Vehicle? = null,
    val cabinClass: CabinClass? = null,
) : Parcelable {

    /**
     * Returns false for both a null and an empty add-on list.
     */
    fun hasAddOns(): Boolean {
        val addOns: List<CarAddOn>? = addOns
        return !(addOns == null || addOns.isEmpty())
    }

    // Pickup and drop-off timestamps are stored in seconds.
    fun rentalDuration(): Int {
        // Converts both second timestamps to milliseconds, adds HALF_HOUR_MILLIS and lets toHours
        // truncate. A span short of a whole hour by no more than that margin therefore counts as
        // the next hour, and the Long result is narrowed to Int.
        return TimeUnit.MILLISECONDS.toHours(
            this.dropOffDateTime * 1000 - this.pickupDateTime * 1000 + HALF_HOUR_MILLIS
        ).toInt()
    }

    fun getPickUpDate(): Date {
        // Converts seconds to milliseconds for java.util.Date, and getDropOffDate uses the same
        // conversion.
        return Date(TimeUnit.SECONDS.toMillis(this.pickupDateTime))
    }

    fun getDropOffDate(): Date {
        return Date(TimeUnit.SECONDS.toMillis(dropOffDateTime))
    }

    // References prefixed with "q2_" carry their own status; others are derived from the agreement.
    val localStatus: OrderLocalStatus
        get() = referenceNo?.let {
            // A reference such as "q2_123" uses the server-driven bookingStatus. References such
            // as "AB123", and a null referenceNo through the elvis, use carProBookingStatus.
            if (referenceNo!!.startsWith("q2_")) {
                bookingStatus
            } else {
                carProBookingStatus
            }
        } ?: carProBookingStatus

    private val bookingStatus: OrderLocalStatus
        get() {
            // Maps the server status one to one, except that CREATED also reads as UPCOMING. A
            // null status falls into else and reads as CANCELLED.
            return when (status) {
                OrderStatus.CREATED -> OrderLocalStatus.UPCOMING
                OrderStatus.UPCOMING -> OrderLocalStatus.UPCOMING
                OrderStatus.ONGOING -> OrderLocalStatus.ONGOING
                OrderStatus.COMPLETED -> OrderLocalStatus.COMPLETED
                OrderStatus.CANCELLED -> OrderLocalStatus.CANCELLED
                OrderStatus.NO_SHOW -> OrderLocalStatus.NO_SHOW
                else -> OrderLocalStatus.CANCELLED
            }
        }

    val carProBookingStatus: OrderLocalStatus
        get() {
            // True when agreementDetails or its status is null, and the first branch below then
            // reports CANCELLED.
            val openAgreement = this.agreementDetails?.status == null
            // Both the current time and the pickup time are computed against
            // pickupBranch.timeZone, so their difference drives the ONGOING and NO_SHOW checks.
            val currentTime =
                LocalDateTime.now().atZone(ZoneId.of(pickupBranch.timeZone))
                    .toInstant().toEpochMilli()
            val pickUpDateMillis = toZoneTime(pickupBranch.timeZone, getPickUpDate())
            // Branches are tested in order and the first match wins, so a CANCELLED status beats
            // even a closed agreement. With the agreement OPEN and now past pickup the result is
            // ONGOING. With OPEN before pickup, the ONGOING and NO_SHOW checks are skipped, and
            // the result is UPCOMING only if status is CREATED.
            return if (openAgreement || status == OrderStatus.CANCELLED) {
                OrderLocalStatus.CANCELLED
            } else if (agreementDetails?.status == AgreementStatus.OPEN && currentTime >= pickUpDateMillis) {
                OrderLocalStatus.ONGOING
            } else if (agreementDetails?.status == AgreementStatus.CLOSE) {
                OrderLocalStatus.COMPLETED
            } else if ((TimeUnit.MILLISECONDS.toHours(currentTime - pickUpDateMillis) >= NO_SHOW_HOURS_THRESHOLD) && (agreementDetails?.status != AgreementStatus.OPEN)) {
                OrderLocalStatus.NO_SHOW
            } else if (status == OrderStatus.CREATED && (agreementDetails?.status == AgreementStatus.PENDING || agreementDetails?.status == AgreementStatus.OPEN)) {
                OrderLocalStatus.UPCOMING
            } else {
                OrderLocalStatus.CANCELLED
            }
        }

    val isUpComing
        get() = localStatus == OrderLocalStatus.UPCOMING

    val isCancelled
        get() = localStatus == OrderLocalStatus.CANCELLED

    /**
     * Fills booking_date_format with the pickup and drop-off day-month texts, each in its own
     * branch's time zone, plus a pluralised day count. soldDays is parsed as a Double and
     * truncated, so "2.5" counts as 2, and a non-numeric value throws NumberFormatException.
     */
    fun formatBookingDate(context: Context): String {
        return context.getString(
            R.string.booking_date_format,
            formatDayMonth(pickupBranch.timeZone, getPickUpDate()),
            formatDayMonth(dropOffBranch.timeZone, getDropOffDate()),
            context.formatQuantity(R.plurals.day_singular_plural, soldDays.toDouble().toInt())
        )
    }

    val firstInsurance
        get() = insurances?.firstOrNull()

    /**
     * Only PAY_CHECKOUT orders report the booking total as paid. Any other payment type, including
     * null, reports the string "0.0".
     */
    val paidPrice
        get() = if (isPaid) bookingPrice.totalPrice else "0.0"

    val isPaid
        get() = paymentType == PaymentType.PAY_CHECKOUT

    /**
     * Upcoming orders are listed under their pickup branch, and every other local status uses the
     * drop-off branch.
     */
    val branchForBookingListing
        get() = if (localStatus == OrderLocalStatus.UPCOMING) pickupBranch else dropOffBranch

    val isFlightCodeApplied
        get() = flightNo != null

    /**
     * Compares branch ids only, so two Branch objects with equal ids count as the same branch.
     */
    val isDropOfToDifferentBranch: Boolean
        get() = pickupBranch.id != dropOffBranch.id

    val isAgreementOpen
        get() = agreementDetails?.status == AgreementStatus.OPEN

    companion object {
        /**
         * Minimum whole hours after pickup, without an open agreement, before carProBookingStatus
         * reports NO_SHOW.
         */
        const val NO_SHOW_HOURS_THRESHOLD = 24L

        /**
         * Builds an unsaved order from a search. id, referenceNo, status, driver and the payment
         * fields stay null, and the price comes from createBookingPrice with the same insurance
         * and add-ons.
         */
        fun createOrder(
            searchCriteria: SearchCriteria,
            carGroupBasic: CarGroupBasic,
            carGroupDetailed: CarGroupDetailed,
            insurance: Insurance? = null,
            selectedAddOn: List<CarAddOn>? = null,
            promotionType: PromotionType
        ): Order {
            // Stores on the order itself the same zero-or-one insurance list that
            // createBookingPrice builds.
            val insurances = insurance?.let { listOf(it) } ?: emptyList()
            val bookingPrice =
                createBookingPrice(promotionType, carGroupDetailed, selectedAddOn, insurance)
            // Both branches must already be set on searchCriteria, and a null one throws
            // NullPointerException here.
            val dropOffBranch = searchCriteria.dropOffBranch!!
            val pickupBranch = searchCriteria.pickupBranch!!
            // Converts each date with its own branch's time zone and stores the millisecond result
            // as seconds, matching getPickUpDate, getDropOffDate and rentalDuration.
            return Order(
                pickupDateTime = TimeUnit.MILLISECONDS.toSeconds(
                    toZoneTime(
                        pickupBranch.timeZone,
                        searchCriteria.pickupDate
                    )
                ),
                dropOffDateTime = TimeUnit.MILLISECONDS.toSeconds(
                    toZoneTime(dropOffBranch.timeZone, searchCriteria.dropOffDate)
                ),
                dropOffBranch = dropOffBranch,
                pickupBranch = pickupBranch,
                carGroup = carGroupBasic,
                soldDays = carGroupDetailed.soldDays.toString(),
                currency = carGroupDetailed.currency,
                insurances = insurances,
                addOns = selectedAddOn,
                bookingPrice = bookingPrice,
                bookingExtraDetails = BookingExtraDetails(carGroupDetailed.creditCardRequired)
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Order> = Creator()
    }

    class Creator : Parcelable.Creator<Order> {
        /**
         * Reads fields in exactly the order writeToParcel writes them. Most nullable values are
         * preceded by an int that is 0 for null, so adding or moving a field means changing both
         * methods together.
         */
        override fun createFromParcel(parcel: Parcel): Order {
            return Order(
                id = if (parcel.readInt() == 0) null else parcel.readLong(),
                referenceNo = parcel.readString(),
                displayId = parcel.readString(),
                token = parcel.readString(),
                pickupDateTime = parcel.readLong(),
                dropOffDateTime = parcel.readLong(),
                bookingDateTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                status = if (parcel.readInt() == 0) null else OrderStatus.valueOf(
                    parcel.readString()!!
                ),
                bookingPrice = parcelableCreator<BookingPrice>().createFromParcel(parcel),
                driver = if (parcel.readInt() == 0) null else parcelableCreator<Driver>().createFromParcel(
                    parcel
                ),
                paymentType = if (parcel.readInt() == 0) null else PaymentType.valueOf(
                    parcel.readString()!!
                ),
                pickupBranch = parcelableCreator<Branch>().createFromParcel(parcel),
                dropOffBranch = parcelableCreator<Branch>().createFromParcel(parcel),
                soldDays = parcel.readString()!!,
                currency = parcel.readString()!!,
                carGroup = parcelableCreator<CarGroupBasic>().createFromParcel(parcel),
                insurances = if (parcel.readInt() == 0) null else mutableListOf<Insurance>().apply {
                    // The count written before the items decides how many Insurance objects are
                    // read, and add-ons below follow the same pattern.
                    repeat(parcel.readInt()) {
                        add(
                            parcelableCreator<Insurance>().createFromParcel(
                                parcel
                            )
                        )
                    }
                },
                addOns = if (parcel.readInt() == 0) null else mutableListOf<CarAddOn>().apply {
                    repeat(parcel.readInt()) {
                        add(
                            parcelableCreator<CarAddOn>().createFromParcel(
                                parcel
                            )
                        )
                    }
                },
                paymentDetails = if (parcel.readInt() == 0) null else parcelableCreator<PaymentDetails>().createFromParcel(
                    parcel
                ),
                flightNo = parcel.readString(),
                cancellable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                refundable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                refundDetails = if (parcel.readInt() == 0) null else parcelableCreator<RefundDetails>().createFromParcel(
                    parcel
                ),
                bookingExtraDetails = if (parcel.readInt() == 0) null else parcelableCreator<BookingExtraDetails>().createFromParcel(
                    parcel
                ),
                agreementDetails = if (parcel.readInt() == 0) null else parcelableCreator<AgreementDetails>().createFromParcel(
                    parcel
                ),
                bookingExtension = if (parcel.readInt() == 0) null else parcelableCreator<BookingExtension>().createFromParcel(
                    parcel
                ),
                originalBookingDetails = if (parcel.readInt() == 0) null else parcelableCreator<OriginalBookingDetails>().createFromParcel(
                    parcel
                ),
                appCheckResult = if (parcel.readInt() == 0) null else parcelableCreator<AppcheckResult>().createFromParcel(
                    parcel
                ),
                canExtendBooking = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                vehicle = if (parcel.readInt() == 0) null else parcelableCreator<Vehicle>().createFromParcel(
                    parcel
                ),
                cabinClass = parcel.readString()?.let { CabinClass.valueOf(it) }
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<Order?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Each flagged nullable field is written as 0, or as 1 followed by its value. Enums go
            // out by name, and Booleans as 1 or 0 after the presence flag.
            if (id == null) writeInt(0) else {
                writeInt(1); writeLong(id!!)
            }
            writeString(referenceNo)
            writeString(displayId)
            writeString(token)
            writeLong(pickupDateTime)
            writeLong(dropOffDateTime)
            if (bookingDateTime == null) writeInt(0) else {
                writeInt(1); writeLong(bookingDateTime)
            }
            if (status == null) writeInt(0) else {
                writeInt(1); writeString(status.name)
            }
            // Non-null nested parcelables are written with no flag, so createFromParcel calls
            // their creators unconditionally.
            bookingPrice.writeToParcel(dest, flags)
            if (driver == null) writeInt(0) else {
                writeInt(1); driver!!.writeToParcel(dest, flags)
            }
            if (paymentType == null) writeInt(0) else {
                writeInt(1); writeString(paymentType.name)
            }
            pickupBranch.writeToParcel(dest, flags)
            dropOffBranch.writeToParcel(dest, flags)
            writeString(soldDays)
            writeString(currency)
            carGroup.writeToParcel(dest, flags)
            if (insurances == null) writeInt(0) else {
                // Each list writes the presence flag, then its size, then each item, which
                // createFromParcel mirrors with repeat.
                writeInt(1); writeInt(insurances!!.size); insurances!!.forEach {
                it.writeToParcel(
                    this,
                    flags
                )
            }
            }
            if (addOns == null) writeInt(0) else {
                writeInt(1); writeInt(addOns!!.size); addOns!!.forEach {
                it.writeToParcel(
                    this,
                    flags
                )
            }
            }
            if (paymentDetails == null) writeInt(0) else {
                writeInt(1); paymentDetails!!.writeToParcel(this, flags)
            }
            writeString(flightNo)
            if (cancellable == null) writeInt(0) else {
                writeInt(1); writeInt(if (cancellable!!) 1 else 0)
            }
            if (refundable == null) writeInt(0) else {
                writeInt(1); writeInt(if (refundable!!) 1 else 0)
            }
            if (refundDetails == null) writeInt(0) else {
                writeInt(1); refundDetails!!.writeToParcel(this, flags)
            }
            if (bookingExtraDetails == null) writeInt(0) else {
                writeInt(1); bookingExtraDetails!!.writeToParcel(this, flags)
            }
            if (agreementDetails == null) writeInt(0) else {
                writeInt(1); agreementDetails!!.writeToParcel(this, flags)
            }
            if (bookingExtension == null) writeInt(0) else {
                writeInt(1); bookingExtension!!.writeToParcel(this, flags)
            }
            if (originalBookingDetails == null) writeInt(0) else {
                writeInt(1); originalBookingDetails!!.writeToParcel(this, flags)
            }
            if (appCheckResult == null) writeInt(0) else {
                writeInt(1); appCheckResult!!.writeToParcel(this, flags)
            }
            if (canExtendBooking == null) writeInt(0) else {
                writeInt(1); writeInt(if (canExtendBooking!!) 1 else 0)
            }
            if (vehicle == null) writeInt(0) else {
                writeInt(1); vehicle!!.writeToParcel(this, flags)
            }
            // cabinClass uses a null string instead of a flag. The reader maps a null string back
            // to null and passes any other string to CabinClass.valueOf, which throws on an
            // unknown name.
            writeString(cabinClass?.name)
        }
    }
}
