package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

public class NpthHandlerHolder {
    public static volatile HandlerThread handlerThread;
    public static volatile Handler handler;
    public static volatile Handler spareHandler;

    public static HandlerThread startHandlerThread() {
        // handler is set last, so a caller that sees it set finds the thread and its handler ready.
        if (handler == null) {
            synchronized (NpthHandlerHolder.class) {
                // The second check under the lock keeps racing callers from starting a second
                // thread.
                if (handlerThread == null) {
                    handlerThread = new HandlerThread("default_npth_thread");
                    handlerThread.start();
                    // getLooper blocks until the started thread has prepared its looper.
                    handler = new Handler(handlerThread.getLooper());// 创建Handler实例
                }
            }
        }

        return handlerThread;
    }


    public static Handler getHandler() {
        if (handler == null) {
            startHandlerThread();
        }
        return handler;
    }
}
