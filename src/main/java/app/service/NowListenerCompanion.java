/*
 * The companion object NowListener's Companion field holds; it carries no members.
 */
package app.service;

public final class NowListenerCompanion {
}
