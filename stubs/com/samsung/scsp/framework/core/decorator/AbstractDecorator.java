// Stand-in for com.samsung.scsp.framework.core.decorator.AbstractDecorator, outside code that no registry here serves: makes the API object that a decorator wraps.
package com.samsung.scsp.framework.core.decorator;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class AbstractDecorator {

    private final Class<?> apiClass;

    public AbstractDecorator(Class<?> apiClass) {
        this.apiClass = apiClass;
    }

    public static Object instantiate(Constructor constructor) throws InstantiationException, IllegalAccessException, InvocationTargetException {
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    public static Object createApi(AbstractDecorator decorator) throws NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException {
        return instantiate(decorator.apiClass.getDeclaredConstructor());
    }
}
