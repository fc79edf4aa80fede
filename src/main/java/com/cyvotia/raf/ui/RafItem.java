/*
 * Row model for RafDataAdapter; getType chooses the renderer that draws it.
 */
package com.cyvotia.raf.ui;

import java.io.Serializable;

public interface RafItem extends Serializable {
    RafItemType getType();
}
