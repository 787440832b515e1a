/*
 * Holds a login state that carries an error text, with equality, hash and string form all based on
 * that text alone.
 */
package app.login;


import kotlin.jvm.internal.Intrinsics;

public final class ErrorState implements LoginState {
    public final String text;

    public ErrorState(String text) {
        // A null text is rejected here, so hashCode can call text.hashCode without a null check.
        Intrinsics.checkNotNullParameter(text, "text");

        this.text = text;
    }

    /**
     * Equal when it is the same object, or another ErrorState whose text is equal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ErrorState) {
                if (Intrinsics.areEqual(this.text, ((ErrorState) other).text)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        return this.text.hashCode();
    }

    public String toString() {
        return new StringBuilder("Error(text=").append(this.text).append(")").toString();
    }
}
