package app.scope;

import D2.l_2;

import ad.w_2;

import lc.b_2;

import oc.m_2;

public final class ExtensionReceiver extends l_2 {
    public final m_2 descriptor;

    public ExtensionReceiver(b_2 declarationBase, w_2 type) {
        // A null receiver type is rejected with IllegalArgumentException before the superclass
        // constructor runs.
        if (type == null) {
            String format = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", "receiverType", "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/ExtensionReceiver", "<init>");
            throw new IllegalArgumentException(format);
        }
        super(type);
        // The declaration is cast here, so an argument that is not an m_2 fails with
        // ClassCastException.
        this.descriptor = (m_2) declarationBase;
    }

    public String toString() {
        return b() + ": Ext {" + this.descriptor + "}";
    }
}
