/*
 * Holds a target and an applink flag and renders as "Applink(target)" or "Unclassified(target)",
 * with the parentheses dropped when the target is null.
 */
package app.util;

public final class ApplinkInfo {

    public final boolean applink;
    public final String target;

    public ApplinkInfo(String target, boolean applink) {
        this.target = target;
        this.applink = applink;
    }

    @Override
    public final String toString() {
        String classification = applink ? "Applink" : "Unclassified";
        return target != null ? classification + "(" + target + ")" : classification;
    }
}
