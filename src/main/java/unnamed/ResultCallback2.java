/*
 * Android IInterface with one callback that receives a CustomTemplateAdInterface.
 */
package unnamed;

import android.os.IInterface;

public interface ResultCallback2 extends IInterface {
   public void onResult(CustomTemplateAdInterface customTemplateAdInterface);
}
