// Stand-in for Minecraft's Profiler: a stack of section names.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_3695 {
    private final Deque<String> sections = new ArrayDeque<>();

    public void method_15396(String name) {
        this.sections.push(name);
    }

    public void method_15405(String name) {
        this.method_15407();
        this.method_15396(name);
    }

    public void method_15407() {
        this.sections.pop();
    }
}
