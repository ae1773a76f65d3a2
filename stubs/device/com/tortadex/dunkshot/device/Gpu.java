/*
 * Device stand-in: the GPU. A GL20 for libGDX (handed to AndroidGraphics.setGL20 before the
 * surface exists) and a GL10 for the renderer callbacks. It draws nothing; it answers what libGDX
 * asks: fresh handles for glGen* and glCreate*, success for shader compile and link status, a
 * uniform location >= 0, a maximum texture size, a GL ES 2.0 version string, zero elsewhere. It
 * keeps the handles made and not yet deleted, so a test can see what a screen leaves behind.
 */
package com.tortadex.dunkshot.device;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

final class Gpu {
    private static final AtomicInteger handles = new AtomicInteger();
    static final Set<Integer> live = ConcurrentHashMap.newKeySet();

    private Gpu() {
    }

    static GL20 gl20() {
        return (GL20) make(GL20.class);
    }

    static GL10 gl10() {
        return (GL10) make(GL10.class);
    }

    private static Object make(Class<?> type) {
        return Proxy.newProxyInstance(Gpu.class.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> answer(proxy, method, args));
    }

    private static int handle() {
        int handle = handles.incrementAndGet();
        live.add(handle);
        return handle;
    }

    private static Object answer(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        if (name.equals("glGetString"))
            return (Integer) args[0] == GL20.GL_VERSION ? "OpenGL ES 2.0 stand-in" : "stand-in";
        if (name.startsWith("glGen") || name.startsWith("glCreate")) {
            if (args != null && args.length == 2 && args[1] instanceof IntBuffer) {
                IntBuffer out = (IntBuffer) args[1];
                for (int i = 0; i < (Integer) args[0]; i++)
                    out.put(out.position() + i, handle());
                return null;
            }
            return handle();
        }
        if (name.startsWith("glDelete")) {
            if (args.length == 2 && args[1] instanceof IntBuffer)
                for (int i = 0; i < (Integer) args[0]; i++)
                    live.remove(((IntBuffer) args[1]).get(((IntBuffer) args[1]).position() + i));
            else
                live.remove(args[0]);
            return null;
        }
        if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
            int pname = (Integer) args[1];
            boolean ok = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS;
            ((IntBuffer) args[2]).put(0, ok ? 1 : 0);
            return null;
        }
        if (name.equals("glGetIntegerv")) {
            ((IntBuffer) args[1]).put(0, (Integer) args[0] == GL20.GL_MAX_TEXTURE_SIZE ? 4096 : 0);
            return null;
        }
        if (name.equals("glGetUniformLocation"))
            return 0;
        if (name.endsWith("InfoLog"))
            return "";
        if (name.equals("toString"))
            return "GL stand-in";
        if (name.equals("hashCode"))
            return System.identityHashCode(proxy);
        if (name.equals("equals"))
            return proxy == args[0];
        Class<?> type = method.getReturnType();
        if (type == int.class)
            return 0;
        if (type == boolean.class)
            return false;
        if (type == float.class)
            return 0f;
        if (type == long.class)
            return 0L;
        return null;
    }
}
