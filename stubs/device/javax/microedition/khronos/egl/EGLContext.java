/*
 * Device stand-in: a copy of Android's EGLContext for the JVM, ahead of android-all on the test
 * and run class path. Android's own answers getEGL() with EGLImpl, whose natives Robolectric
 * lacks; this one answers with an EGL10 of the phone stand-in that reports one config, so
 * libGDX's AndroidGraphics can make its GLSurfaceView. It never draws.
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
            new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "eglChooseConfig":
                        // (display, attributes, configs, size, count): one config.
                        int[] count = (int[]) args[4];
                        if (count != null)
                            count[0] = 1;
                        return true;
                    case "eglGetConfigAttrib":
                        int attribute = (Integer) args[2];
                        int[] value = (int[]) args[3];
                        value[0] = attribute == EGL10.EGL_RED_SIZE || attribute == EGL10.EGL_GREEN_SIZE
                                || attribute == EGL10.EGL_BLUE_SIZE || attribute == EGL10.EGL_ALPHA_SIZE ? 8
                                : attribute == EGL10.EGL_DEPTH_SIZE ? 16 : 0;
                        return true;
                    case "eglGetDisplay":
                        return EGL10.EGL_NO_DISPLAY;
                    case "eglGetCurrentContext":
                        return EGL10.EGL_NO_CONTEXT;
                    case "toString":
                        return "EGL stand-in";
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    case "equals":
                        return proxy == args[0];
                    default:
                        return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
