/*
 * Declares no members, so it carries only what BaseBean defines.
 */
package com.quatavex.bz.category.bean;

import com.quatavex.bz.base.BaseBean;

public class CategorySecondBean extends BaseBean {
}
