// Stand-in for mcxtzhang SuspensionIndexBar (not served): an item that can carry a section header.
package com.mcxtzhang.indexlib.suspension;

public interface ISuspensionInterface {
    /** Whether the item takes part in the section headers. */
    boolean isShowSuspension();

    /** The section title of the item (for example its index letter). */
    String getSuspensionTag();
}
