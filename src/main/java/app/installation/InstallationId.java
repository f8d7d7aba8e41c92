/*
 * Holds an installation id and its auth token, either of which may be null, with value-style
 * equality, hashing and printing.
 */
package app.installation;

import kotlin.jvm.internal.Intrinsics;

import P.Y_2;

/**
 * A Firebase installation id together with its auth token.
 */
public final class InstallationId {
    public final String fid;
    public final String authToken;

    public InstallationId(String fid, String authToken) {
        this.fid = fid;
        this.authToken = authToken;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InstallationId)) return false;
        InstallationId installationId = (InstallationId) other;
        // Intrinsics.areEqual treats two nulls as equal, so two instances with matching null
        // fields compare equal.
        if (!Intrinsics.areEqual(this.fid, installationId.fid)) return false;
        if (!Intrinsics.areEqual(this.authToken, installationId.authToken)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null field contributes 0, so (null, null) hashes to 0. The fid hash is scaled by 31,
        // so swapping the two strings usually changes the result.
        return (this.fid == null ? 0 : this.fid.hashCode()) * 31
                + (this.authToken != null ? this.authToken.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return Y_2.k(
                        new StringBuilder("FirebaseInstallationId(fid=").append(this.fid).append(", authToken="),
                        this.authToken,
                        ')');
    }
}
