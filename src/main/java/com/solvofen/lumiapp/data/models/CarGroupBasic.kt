/*
 * Holds one car group as Gson parses it from JSON under the SerializedName keys, and moves it
 * between Android components through a hand-written Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle fields in the same order: id, code, description, image
 * count and images, thumbnail, features, make, model, class, add-ons, model year. Nested values
 * are parcelled by their own writeToParcel and restored through parcelableCreator. The display
 * helpers build UI strings from the localized make and model names, while carNameAnalytics uses
 * the English names.
 */
package com.solvofen.lumiapp.data.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.solvofen.lumiapp.data.Localized
import com.google.gson.annotations.SerializedName

data class CarGroupBasic(
    @SerializedName(value = "id")
    val id: Long,
    @SerializedName(value = "code")
    val code: String,
    @SerializedName(value = "description")
    val description: Localized<String>,
    @SerializedName(value = "images")
    val images: List<CarImage>,
    @SerializedName(value = "thumbnail")
    val thumbnail: String?,
    @SerializedName(value = "features")
    val features: List<CarFeature>?,
    @SerializedName(value = "make")
    val make: CarMake,
    @SerializedName(value = "model")
    val model: CarModel,
    @SerializedName(value = "class")
    val carClass: CarClass,
    @SerializedName(value = "addOns")
    val addOns: List<CarAddOn>?,
    @SerializedName(value = "modelYear")
    val modelYear: String?
) : Parcelable {

    /**
     * Returns a logical key for a car group.
     * A car group here is logically defined by its model and make.
     */
    val groupingKey: String
        get() = "${model.id}_${make.id}"

    /**
     * True only when there are at least two images; one image or an empty list gives false.
     */
    fun hasSimilarCars(): Boolean {
        return images.size > 1
    }

    // Helpers

    /**
     * Returns the URL for the first image.
     */
    fun imageUrl(): String? {
        return images.firstOrNull()?.url
    }

    /**
     * Returns URL for a car thumbnail. If none is set returns [imageUrl]
     */
    fun thumbnailOrFirstImage(): String? {
        // Falls back to the first image when thumbnail is null, and gives null when thumbnail is
        // null and images is empty.
        return thumbnail ?: imageUrl()
    }

    /**
     * Joins the localized make and model names with one space, e.g. make "A" and model "B" give "A
     * B".
     */
    fun displayTitle(): String {
        return "${make.name.localized()} ${model.name.localized()}"
    }

    /**
     * Returns car title to be displayed on the UI.
     * This string is appended by its model year.
     */
    fun displayTitleWithModelYear(): String {
        // With modelYear "2021" this gives "A B 2021"; a null modelYear is replaced by an empty
        // string, so the result keeps the separating space after the title.
        return "${displayTitle()} ${modelYear ?: ""}"
    }

    /**
     * Uses the English names whatever the current locale, unlike displayTitle.
     */
    fun carNameAnalytics(): String {
        return "${make.name.en} ${model.name.en}"
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeString(code)
            writeSerializable(description)
            writeInt(images.size)
            images.forEach {
                it.writeToParcel(this, flags)
            }
            writeString(thumbnail)
            // Nullable lists are written as a 0/1 presence flag, then, when present, the size and
            // each element; createFromParcel reads the flag first, so null and empty lists stay
            // distinct.
            if (features == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(features.size)
                features.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            make.writeToParcel(this, flags)
            model.writeToParcel(this, flags)
            carClass.writeToParcel(this, flags)

            if (addOns == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(addOns.size)
                addOns.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            writeString(modelYear)
        }
    }

    companion object CREATOR : Parcelable.Creator<CarGroupBasic> {
        /**
         * Reads in exactly the order writeToParcel wrote; any mismatch shifts every later read.
         */
        override fun createFromParcel(source: Parcel): CarGroupBasic {
            val id = source.readLong()
            // code was written from a non-null String, so the non-null assertion only fails if the
            // parcel was not produced by writeToParcel.
            val code = source.readString()!!

            @Suppress("UNCHECKED_CAST")
            val description = source.readSerializable() as Localized<String>
            val imagesSize = source.readInt()
            val images = ArrayList<CarImage>().apply {
                repeat(imagesSize) {
                    add(parcelableCreator<CarImage>().createFromParcel(source))
                }
            }
            val thumbnail = source.readString()
            val featuresList = if (source.readInt() == 0) {
                null
            } else {
                val size = source.readInt()
                ArrayList<CarFeature>().apply {
                    repeat(size) {
                        add(parcelableCreator<CarFeature>().createFromParcel(source))
                    }
                }
            }

            val make = parcelableCreator<CarMake>().createFromParcel(source)
            val model = parcelableCreator<CarModel>().createFromParcel(source)
            val carClass = parcelableCreator<CarClass>().createFromParcel(source)
            val addOns = if (source.readInt() == 0) {
                null
            } else {
                val size = source.readInt()
                ArrayList<CarAddOn>().apply {
                    repeat(size) {
                        add(parcelableCreator<CarAddOn>().createFromParcel(source))
                    }
                }
            }

            val modelYear = source.readString()
            // Named arguments let the constructor order differ from the read order.
            return CarGroupBasic(
                code = code,
                id = id,
                description = description,
                images = images,
                thumbnail = thumbnail,
                features = featuresList,
                make = make,
                model = model,
                carClass = carClass,
                addOns = addOns,
                modelYear = modelYear
            )
        }

        override fun newArray(size: Int): Array<CarGroupBasic?> {
            return arrayOfNulls(size)
        }

    }
}
