package ic;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineExceptionHandler;

public interface q_2 extends sb.f.b_2 {

    q_2.a_2 a = q_2.a_2.a;

    boolean isActive();

    CancellationException G();

    final class a_2 implements sb.f.c_2<q_2> {
        public static final q_2.a_2 a = new q_2.a_2();

        static {
            // The value is discarded; the read only touches CoroutineExceptionHandler.
            int initMarker = CoroutineExceptionHandler.b;
        }
    }

}
