/*
 * Represents a success state with no fields, so any two OkState objects compare equal.
 */
package app.login;

public final class OkState implements LoginState {

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OkState) {
                // Compares a constant with itself, so this test passes for every OkState.
                if ("Playlist importée.".equals("Playlist importée.")) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // A fixed hash keeps all equal instances hashing alike.
        return -323360609;
    }

    public String toString() {
        return "Ok(text=Playlist importée.)";
    }
}
