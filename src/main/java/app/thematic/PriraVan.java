/*
 * Parcelable holder for an int type and a String value. The TYPE_1 to TYPE_5 constants are not
 * enforced: setType and the parcel constructor accept any int. The no-argument constructor leaves
 * type 0 and value null.
 */
package app.thematic;

import android.os.Parcel;
import android.os.Parcelable;

public class PriraVan implements Parcelable {

    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;

    /**
     * Parcel uses this to rebuild instances through the parcel constructor, and to make typed
     * arrays.
     */
    public static final Creator<PriraVan> CREATOR = new Creator<PriraVan>() {
        @Override
        public PriraVan createFromParcel(Parcel in) { return new PriraVan(in); }
        @Override
        public PriraVan[] newArray(int size) { return new PriraVan[size]; }
    };
    public int type;
    public String value;

    public PriraVan() {}
    
    public PriraVan(Parcel parcel) {
        // Fields are read in the order writeToParcel writes them, value then type. Changing one
        // order without the other mixes up the fields.
        value = parcel.readString();
        type = parcel.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
    
    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * The output ends with a stray quote after type, e.g. PriraVan{value='x', type=2'}.
     */
    @Override
    public String toString() {
        return "PriraVan{" +
                "value='" + value + '\'' +
                ", type=" + type +
                '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a null value comes back as null after unparceling.
        dest.writeString(value);
        dest.writeInt(type);
    }
    
}
