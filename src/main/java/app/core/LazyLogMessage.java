/*
 * Builds a log message lazily: invoke() picks a prefix by type and appends the stored message to
 * it.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class LazyLogMessage implements Function0 {
   public final int type;
   public final String message;

   public LazyLogMessage(String message, int type) {
       this.type = type;
       this.message = message;
   }

   @Override
   public final Object invoke() {
       // Type 0 gives the device id prefix; any other type, such as 1 or -1, falls to the image
       // download failure prefix.
       switch (this.type) {
           case 0:
               StringBuilder builder = new StringBuilder("Core_DataUtils getDeviceId() : ");
               builder.append(this.message);
               return builder.toString();
           default:
               builder = new StringBuilder("Image download failed: ");
               builder.append(this.message);
               return builder.toString();
       }
   }
}
