package com.bytedance;

// Stand-in for the security SDK's protection marker: an annotation that does nothing here.
public @interface JProtect {
}
