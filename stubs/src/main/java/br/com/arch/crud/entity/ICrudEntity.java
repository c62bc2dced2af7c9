/*
 * Stand-in for the maker's br.com.arch framework, which cannot be had: a small working replacement
 * holding only the members that this project calls.
 */
package br.com.arch.crud.entity;

public interface ICrudEntity {

    Long getId();

}
