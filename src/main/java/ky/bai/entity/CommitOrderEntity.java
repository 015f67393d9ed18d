package ky.bai.entity;

/**
 *	结单提交
 */
public class CommitOrderEntity {
}
