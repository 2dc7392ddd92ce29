/*
 * Holds the media types for a storage request, null-checking the fixed read-and-write,
 * self-created options first and storing the list as passed.
 */
package app.media;

import com.google.modernstorage.permissions.StoragePermissions;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MediaRequest {
    public final List items;

    public MediaRequest(List types) {
        Intrinsics.checkNotNullParameter(StoragePermissions.Action.READ_AND_WRITE, "action");
        Intrinsics.checkNotNullParameter(StoragePermissions.CreatedBy.Self, "createdBy");
        this.items = types;
    }
}
