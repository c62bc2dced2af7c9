/*
 * Stand-in for the maker's br.com.arch framework, which cannot be had: a small working replacement
 * holding only the members that this project calls.
 */
package br.com.arch.util;

import br.com.arch.exception.ValidacaoException;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

public class BeanValidationUtils {

    private static Validator validator;

    /** Runs the default validator; each violation becomes one Exception naming the property. */
    public static void validation(Object objeto) throws ValidacaoException {
        if (validator == null) {
            validator = Validation.buildDefaultValidatorFactory().getValidator();
        }
        Set<ConstraintViolation<Object>> violacoes = validator.validate(objeto);
        if (!violacoes.isEmpty()) {
            List<Exception> excecoes = new ArrayList<>();
            for (ConstraintViolation<Object> violacao : violacoes) {
                excecoes.add(new Exception(violacao.getPropertyPath() + " " + violacao.getMessage()));
            }
            throw new ValidacaoException(excecoes);
        }
    }

}
