/*
 * Parcelable view state that adds a single checked flag on top of the parent's saved state.
 * writeToParcel writes the parent state and then one int, and the parcel constructor reads them
 * back in that same order, so the two must change together. CREATOR routes both createFromParcel
 * forms to that constructor.
 */
package app.button;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/** Saved state of a button that additionally stores the {@link #checked} flag. */
public final class ButtonSavedState extends AbsSavedState {

  public ButtonSavedState(Parcel parcel, ClassLoader loader) {
    super(parcel, loader);
    loader = loader == null ? ButtonSavedState.class.getClassLoader() : loader;
    // Any stored value other than 1 reads back as false.
    checked = parcel.readInt() == 1;
  }

  public ButtonSavedState(Parcelable parcelable) {
    super(parcelable);
  }

  public boolean checked;

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    super.writeToParcel(parcel, i);
    parcel.writeInt(checked ? 1 : 0);
  }

  public static final Parcelable.Creator<ButtonSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ButtonSavedState>() {
    @Override
    public ButtonSavedState createFromParcel(Parcel parcel, ClassLoader loader) {
      return new ButtonSavedState(parcel, loader);
    }

    @Override
    public ButtonSavedState createFromParcel(Parcel parcel) {
      return new ButtonSavedState(parcel, null);
    }

    @Override
    public ButtonSavedState[] newArray(int size) {
      return new ButtonSavedState[size];
    }
  };
}
