/*
 * Mutable holder for a single token string. Its equality, hash and text form all depend only on
 * that string and are built with the gms Objects helpers.
 */
package app.token;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class AuthToken {

    public String token;

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof AuthToken)) {
            return false;
        }
        AuthToken accountSignInToken = (AuthToken) other;
        return Objects.equal(this.token, accountSignInToken.token);
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array keeps the hash in step with equals and gives a fixed value
        // when the token is null.
        return Arrays.hashCode(new Object[]{this.token});
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper stringHelper = Objects.toStringHelper(this);
        stringHelper.add("token", this.token);
        return stringHelper.toString();
    }
}
