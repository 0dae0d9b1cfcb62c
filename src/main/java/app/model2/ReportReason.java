/*
 * Read-only report reason as Gson maps it from JSON: a private id and name, with getters and no
 * setters. equals and hashCode both use exactly these two fields.
 */
package app.model2;

import java.util.Objects;

public final class ReportReason {
    @com.google.gson.annotations.SerializedName("id")
    private Long id;
    @com.google.gson.annotations.SerializedName("name")
    private String name;

    /**
     * Equal when both id and name match, each compared null-safely.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReportReason)) {
            return false;
        }
        final ReportReason other = (ReportReason)obj;
        Objects.requireNonNull(other);
        final Long id = this.id;
        final Long otherId = other.id;
        if ((id == null) ? (otherId != null) : (id.equals(otherId) ^ true)) {
            return false;
        }
        final String name = this.name;
        final String otherName = other.name;
        if ((name == null) ? (otherName != null) : (name.equals(otherName) ^ true)) {
            return false;
        }
        return true;
    }

    /**
     * Example with both fields null: (43 + 59) * 59 + 43 = 102 * 59 + 43 = 6061. Every all-null
     * ReportReason gets this value, which matches equals treating them all as equal.
     */
    @Override
    public final int hashCode() {
        int hashCode;
        final Long id = this.id;
        int n = ((id == null) ? 43 : id.hashCode()) + 59;
        final String name = this.name;
        if (name == null) {
            hashCode = 43;
        }
        else {
            hashCode = name.hashCode();
        }
        return n * 59 + hashCode;
    }

    @Override
    public final String toString() {
        return "ReportReason(id=" + this.id + ", name=" + this.name + ")";
    }

    public final Long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public ReportReason() {
        super();
    }
}
