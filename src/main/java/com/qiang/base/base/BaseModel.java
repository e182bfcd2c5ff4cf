package com.qiang.base.base;

/**
 * Marker for the M of MVP: every *Contract.Model extends it. Models are made by reflection (see
 * {@link BasePresenter#attach}), so an implementation needs a no-argument constructor.
 */
public interface BaseModel {
}
