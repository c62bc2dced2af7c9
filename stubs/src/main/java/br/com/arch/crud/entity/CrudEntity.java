/*
 * Stand-in for the maker's br.com.arch framework, which cannot be had: a small working replacement
 * holding only the members that this project calls.
 */
package br.com.arch.crud.entity;

import java.io.Serializable;

import javax.persistence.MappedSuperclass;

/** Base of the entities; Serializable, so messages derived from it travel as JMS object messages. */
@MappedSuperclass
public abstract class CrudEntity implements ICrudEntity, Serializable {

    private static final long serialVersionUID = 1L;

}
