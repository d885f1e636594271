// Bukkit API stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Listener> listeners = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin){ listeners.add(listener); }

    /**
     * Ignores handler priority and calls handlers in registration order, and an exception from a
     * handler stops dispatch; Bukkit orders handlers by priority and logs such exceptions.
     */
    public void callEvent(Object event){
        for(Listener listener : listeners){
            for(Method method : listener.getClass().getMethods()){
                if(method.getAnnotation(EventHandler.class) != null && method.getParameterTypes()[0].isInstance(event)){
                    try{
                        method.invoke(listener, event);
                    }catch(ReflectiveOperationException ex){
                        throw new IllegalStateException(ex);
                    }
                }
            }
        }
    }
}
