package q2;

import kotlin.KotlinNothingValueException;

public final class w_2 {

    // Reports the error, then hands back an exception for the caller to throw.
    public static KotlinNothingValueException a(String str) {
        // The error is reported before the exception is built; the caller still has to throw it.
        x_2.A(str.toString());
        return new KotlinNothingValueException();
    }
}
