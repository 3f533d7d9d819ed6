/*
 * Transform that runs a byte array through a first task and, when the resulting CompressedPayload
 * is flagged compressed, through a second task. Both tasks run under
 * TypefaceNavigator.runWithDefaultTimeout, so either can yield an ErrorResult. Any failure ends in
 * a zero-length array instead of an exception.
 */
package app.data2;

import com.zalmeza.android.fpjs_pro_internal.ce;
import com.zalmeza.android.fpjs_pro_internal.x0_2;

import font.TypefaceNavigator;
import flags.BuildFlags;
import kotlin.NoWhenBranchMatchedException;

public final class ByteTransformer implements Transform {
    public final FragmentCarDetailsBinding codec = new FragmentCarDetailsBinding();
    public final BuildFlags delegate;

    public ByteTransformer(BuildFlags buildFlags) {
        this.delegate = buildFlags;
    }

    @Override
    public final byte[] apply(byte[] bArr) {
        Outcome failure;
        // The ce task gets the input and the shared codec. unwrapSuccess turns its result into an
        // Outcome whose success value is a CompressedPayload.
        Outcome failure2 = TypefaceNavigator.unwrapSuccess(TypefaceNavigator.runWithDefaultTimeout(new ce(bArr, this.codec)));
        if (failure2 instanceof SuccessResult) {
            CompressedPayload compressedPayload = (CompressedPayload) ((SuccessResult) failure2).value;
            // Payloads not flagged compressed skip the second task, and their data is returned as
            // is.
            if (compressedPayload.compressed) {
                failure = TypefaceNavigator.runWithDefaultTimeout(new x0_2(compressedPayload.data));
            } else {
                failure = new SuccessResult(compressedPayload.data);
            }
        } else {
            if (!(failure2 instanceof ErrorResult)) {
                throw new NoWhenBranchMatchedException();
            }
            failure = failure2;
        }
        Outcome outcome = failure;
        if (outcome instanceof SuccessResult) {
            return (byte[]) ((SuccessResult) outcome).value;
        }
        if (!(outcome instanceof ErrorResult)) {
            throw new NoWhenBranchMatchedException();
        }
        // Whichever step failed, the caller receives an empty array, never the error.
        return new byte[0];
    }
}
