/*
 * Base for stored records: each new instance starts with id 0 and a freshly generated random UUID
 * string as its uid, and both can be replaced through setters.
 */
package tasks.db;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public abstract class BaseEntity {
    private long id;
    private String uid;

    public BaseEntity() {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        this.uid = uuid;
    }

    public final long getId() {
        return this.id;
    }

    public final String getUid() {
        return this.uid;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setUid(String uid) {
        Intrinsics.checkNotNullParameter(uid, "<set-?>");
        this.uid = uid;
    }
}
