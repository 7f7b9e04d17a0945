/*
 * Polynomials whose coefficients are elements of a GaloisField, stored highest degree first and
 * trimmed of leading zeros, so the zero polynomial is the single entry {0}. The arithmetic methods
 * do their coefficient work through that field's add, subtract and multiply. Most then pass the
 * result array back through the constructor, which restores the trimmed form. isZero, degree and
 * getCoefficient depend on that form. The decoder builds its syndrome, locator and evaluator
 * polynomials from these operations.
 */
package coding.reedsolomon;

/**
 * <p>用于存储通用有限域系数多项式的辅助类.
 *
 * <p>支持所需的基本操作：加、减、乘、 缩放，求值和各种关联getter
 */
final class GenericPolynomial {

    // 系数所在的域
    private final GaloisField field;
    // 多项式系数数组
    private final int[] coefficients;

    /**
     * @param field        从中取系数的域
     * @param coefficients 多项式的系数, 按阶从高到低排列, 前导的零会被去掉
     * 为系数构造多项式实例
     */
    GenericPolynomial(GaloisField field, int[] coefficients) {
        // An empty array has no degree at all, so it is rejected instead of being read as zero.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        // A stored array starts with a non-zero entry unless it is {0}. When no trimming is needed
        // the caller's array itself is kept, so the caller must not change it afterwards.
        int coefficientsLength = coefficients.length;
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            // 查找第一个非零元素的索引
            int firstNonZero = 1;
            // Example: {0, 0, 3, 5} stops at firstNonZero = 2, so the stored array is {3, 5},
            // meaning 3x + 5.
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            // 整个数组中没有非零的元素
            if (firstNonZero == coefficientsLength) {
                // {0, 0, 0} becomes {0}, the one form of the zero polynomial that isZero
                // recognizes.
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients,
                        firstNonZero,
                        this.coefficients,
                        0,
                        this.coefficients.length);
            }
        } else {
            // 没有前导零, 直接使用
            this.coefficients = coefficients;
        }
    }

    /**
     * 两个多项式相加
     * 把对应位置的值相加, 返回新的多项式
     */
    GenericPolynomial add(GenericPolynomial other) {
        // Elements of different fields cannot be combined, so mismatched operands are refused; the
        // test is GaloisField.equals.
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        // 如果自己为0多项式
        if (isZero()) {
            // The zero shortcuts return an existing instance rather than a copy.
            return other;
        }
        // 如果传入的多项式为0
        if (other.isZero()) {
            return this;
        }
        // 得到原多项式系数的值
        int[] smallerCoefficients = this.coefficients;
        // 得到目标多项式系数的值
        int[] largerCoefficients = other.coefficients;
        // Swapping by length lets the loop below assume the first array is never the longer one.
        if (smallerCoefficients.length > largerCoefficients.length) {
            // 互相交换
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        // 相加的结果
        int[] sumDiff = new int[largerCoefficients.length];
        // 长度差
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        // 将较长系数数组的前lengthDiff个元素按原样复制
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
        // 将其余系数相加在一起
        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            // Arrays are aligned at their constant terms: for {1, 2, 3} + {4, 5}, lengthDiff is 1,
            // sumDiff[0] = 1, sumDiff[1] = add(4, 2), sumDiff[2] = add(5, 3).
            sumDiff[i] = field.add(smallerCoefficients[i - lengthDiff], largerCoefficients[i]);
        }
        // High terms can cancel, so the constructor re-trims the sum.
        return new GenericPolynomial(field, sumDiff);
    }

    /**
     * 计算多项式某个点上的值，evaluated_point
     *
     * @param evaluated_point x值
     * @return 该点的y值
     */
    int evaluate(int evaluated_point) {
        if (evaluated_point == 0) {
            // 返回常数项
            return getCoefficient(0);
        }
        int size = coefficients.length;
        // At x = 1 every power is 1, so no multiplications are needed.
        if (evaluated_point == 1) {
            // 把所有的系数添加到一起进行计算
            int result = 0;
            for (int coefficient : coefficients) {
                result = field.add(result, coefficient);
            }
            return result;
        }
        // 使用霍纳(Horner)法则求值
        int result = coefficients[0];
        // For {a, b, c} the loop computes (a·x + b)·x + c, one field multiply and one add per
        // coefficient.
        for (int i = 1; i < size; i++) {
            result = field.add(field.multiply(evaluated_point, result), coefficients[i]);
        }
        return result;
    }

    /**
     * 返回多项式指定阶数的系数
     */
    int getCoefficient(int degree) {
        // Degrees count from the end of the array, so valid input is 0 through degree(); anything
        // else indexes outside the array.
        return coefficients[coefficients.length - 1 - degree];
    }

    /**
     * 得到多项式的阶数
     */
    int degree() {
        return coefficients.length - 1;
    }

    /**
     * 判断是否是0多项式
     */
    boolean isZero() {
        // Checking one entry is enough because trimming leaves a leading 0 only in {0}.
        return coefficients[0] == 0;
    }

    /**
     * 标量乘法
     * 每个系数都乘以scalar
     */
    GenericPolynomial scalarMultiply(int scalar) {
        // Zero yields the field's zero polynomial; one returns this instance unchanged.
        if (scalar == 0) {
            return field.zero();
        }
        if (scalar == 1) {
            return this;
        }
        int size = coefficients.length;
        int[] product = new int[size];
        for (int i = 0; i < size; i++) {
            product[i] = field.multiply(coefficients[i], scalar);
        }
        return new GenericPolynomial(field, product);
    }

    /**
     * 两个多项式相乘
     */
    GenericPolynomial multiply(GenericPolynomial other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        // A zero operand would give an all-zero product, so the field's zero polynomial is
        // returned directly.
        if (isZero() || other.isZero()) {
            return field.zero();
        }
        int[] aCoefficients = this.coefficients;
        int aLength = aCoefficients.length;
        int[] bCoefficients = other.coefficients;
        int bLength = bCoefficients.length;
        // Degrees add, so an m-term and an n-term factor give m + n - 1 terms; (x + 1)(x + 1)
        // fills three slots.
        int[] product = new int[aLength + bLength - 1];
        for (int i = 0; i < aLength; i++) {
            int aCoeff = aCoefficients[i];
            for (int j = 0; j < bLength; j++) {
                // Several term pairs land on the same degree, so each product is accumulated into
                // slot i + j with field addition.
                product[i + j] = field.add(
                        product[i + j], field.multiply(aCoeff, bCoefficients[j]));
            }
        }
        return new GenericPolynomial(field, product);
    }

    // 乘以单项式 coefficient * x^degree
    // 每个系数乘以coefficient, 再在末尾补degree个0
    GenericPolynomial multiplyByMonomial(int degree, int coefficient) {
        // A negative degree would shrink the array, so it is refused.
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return field.zero();
        }
        int size = coefficients.length;
        // The extra degree slots at the end stay 0, which shifts every term up: {3, 5} times c·x^2
        // gives {3c, 5c, 0, 0}.
        int[] product = new int[size + degree];
        for (int i = 0; i < size; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new GenericPolynomial(field, product);
    }

    /**
     * 返回负值
     */
    GenericPolynomial negate() {
        int size = coefficients.length;
        int[] negativeCoefficients = new int[size];
        for (int i = 0; i < size; i++) {
            // Negation is 0 minus each coefficient, so it follows the field's own subtraction.
            negativeCoefficients[i] = field.subtract(0, coefficients[i]);
        }
        return new GenericPolynomial(field, negativeCoefficients);
    }

    /**
     * 两个多项式相减
     * 加上另一个多项式的负值, 返回新的多项式
     */
    GenericPolynomial subtract(GenericPolynomial other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        // Subtracting zero returns this instance; otherwise it is addition of the negated operand.
        if (other.isZero()) {
            return this;
        }
        return add(other.negate());
    }

    @Override
    public String toString() {
        // The capacity is only a size hint of eight characters per degree.
        StringBuilder result = new StringBuilder(8 * degree());
        for (int degree = degree(); degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            // Zero terms are skipped entirely, and " + " is written only once some earlier term is
            // present.
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else {
                    if (result.length() > 0) {
                        result.append(" + ");
                    }
                }
                // A coefficient of 1 is left implicit except on the constant term, and degree 1
                // prints as x rather than x^1.
                if (degree == 0 || coefficient != 1) {
                    result.append(coefficient);
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }
}
