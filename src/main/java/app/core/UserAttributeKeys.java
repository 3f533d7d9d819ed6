/*
 * Builds one lookup from attribute names to short storage keys, once, when the class is first
 * loaded.
 */
package app.core;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class UserAttributeKeys {
   // Maps user attribute names to the short keys they are stored under.
   @NotNull
   public static final Object USER_ATTRIBUTES;

   static {
      // Nine pairs with distinct names, so no entry replaces another; for example,
      // USER_ATTRIBUTE_USER_EMAIL looks up to u_em.
      USER_ATTRIBUTES = MapsKt.mapOf(new Pair<>("USER_ATTRIBUTE_UNIQUE_ID", "uid"), new Pair<>("USER_ATTRIBUTE_USER_EMAIL", "u_em"), new Pair<>("USER_ATTRIBUTE_USER_GENDER", "u_gd"), new Pair<>("USER_ATTRIBUTE_USER_NAME", "u_n"), new Pair<>("USER_ATTRIBUTE_USER_FIRST_NAME", "u_fn"), new Pair<>("USER_ATTRIBUTE_USER_LAST_NAME", "u_ln"), new Pair<>("USER_ATTRIBUTE_USER_MOBILE", "u_mb"), new Pair<>("USER_ATTRIBUTE_USER_BDAY", "u_bd"), new Pair<>("last_known_location", "geo"));
   }
}
