package com.bytedance.sdk.component.adexpress.dynamic.dl;

/** Stand-in for a class of a closed ad or analytics SDK that no registry serves: only the members the unnamed/ pieces call. A dynamic view and the type of its node. */
public class gz {
    private final Node node;

    public gz(String type) {
        node = new Node(type);
    }

    public Node uy() {
        return node;
    }

    public static class Node {
        private final String type;

        public Node(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
