/* Stand-in for Material's MaterialBackOrchestrator back callback delegate on API 34 (a private nested class there): MultiRoleHolder kind 15 holds one. */
package unnamed;

public final class BackGestureOwner {
}
