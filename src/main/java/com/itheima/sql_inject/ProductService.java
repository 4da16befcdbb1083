/*
 * Finds products whose name contains a given text: one parameterized LIKE query runs through
 * Spring's JdbcTemplate, and BeanPropertyRowMapper fills one ProductController.Product per row by
 * matching columns to properties.
 */
package com.itheima.sql_inject;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class ProductService {
    private  static final Logger log = LoggerFactory.getLogger(ProductService.class);

    private JdbcTemplate template;

    public ProductService(JdbcTemplate template) {
        this.template = template;
    }

    public List<ProductController.Product> list(String name) {
        String sql = "select * from test.product where name like ?";

        log.info(sql);

        // For name "pen" the bound value is "%pen%"; a null name becomes "%null%" through string
        // concatenation.
        return template.query(sql, new BeanPropertyRowMapper<>(ProductController.Product.class), "%" + name + "%");
    }
}
