/*
 * Corrects a received code word in place using arithmetic in the QR code Galois field. decode
 * evaluates the received polynomial at field.exp(1) through field.exp(twoS) to get syndromes and
 * returns 0 at once if all are zero. Otherwise it runs the extended Euclidean algorithm on x^twoS
 * and the syndrome polynomial to get the error locator and evaluator. The locator's roots, found
 * by trying every nonzero field element, give the error positions. A formula using the locator's
 * formal derivative then gives the value to subtract at each position, and any inconsistency is
 * raised as ReedSolomonException.
 */
package coding.reedsolomon;

import com.google.zxing.common.reedsolomon.ReedSolomonException;

/**
 * 用于Reed-Solomon解码
 */
public final class ReedSolomonDecoder {

    /**
     * Set only by the constructor, to the QR code field.
     */
    private final GaloisField field;

    /**
     * 创建用于解码的{@link ReedSolomonDecoder}
     */
    public ReedSolomonDecoder() {
        field = GaloisField.QR_CODE_FIELD;
    }

    /**
     *
     * 这里假设received是大端数组, 这样第一个元素就是最高的项
     *
     * @param received 收到的数据数组
     * @param twoS num 纠错码数 (2 * 错误数 + 擦除次数)
     * @param erasures 擦除数组, 如果没有, 则为null
     * @return 错误修正的字节个数
     * @throws ReedSolomonException 如果解码没有成功
     */
    public int decode(int[] received, int twoS, int[] erasures) throws ReedSolomonException {
        GenericPolynomial errorLocatorPoly;
        GenericPolynomial errorEvaluatorPoly;
        // 为接收到的消息创建一个多项式对象
        GenericPolynomial poly = new GenericPolynomial(field, received);
        int[] S = new int[twoS];
        boolean error = false;
        // 用于计算综合值
        for (int i = twoS; i > 0; i--) {
            // 保存该点的伴随值
            int eval = poly.evaluate(field.exp(i));
            // Syndromes are stored in reverse: with twoS = 4, S = [r(exp 4), r(exp 3), r(exp 2),
            // r(exp 1)]. In the syndrome polynomial the coefficient of x^(i-1) is therefore the
            // value at exp(i).
            S[twoS - i] = eval;
            if (eval != 0) {
                // 伴随值不为零, 说明存在错误
                error = true;
            }
        }
        // 如果为false说明检测不到错误
        if (!error) {
            // 不需要修正
            return 0;
        }
        // 已知擦除位置的多项式, 初始为1
        GenericPolynomial knownErrors = field.one();
        // 如果知道擦除的数据, 则执行对应的循环
        if (erasures != null) {
            for (int erasure : erasures) {
                int b = field.exp(received.length - 1 - erasure);
                // Add (1 - bx) term:
                GenericPolynomial term = new GenericPolynomial(field, new int[]{field.subtract(0, b), 1});
                knownErrors = knownErrors.multiply(term);
            }
        }
        // 根据伴随值构造伴随多项式
        GenericPolynomial syndrome = new GenericPolynomial(field, S);
        // 使用欧几里德算法求错误定位多项式和错误评估多项式
        GenericPolynomial[] sigmaOmega =
                runEuclideanAlgorithm(field.buildMonomial(twoS, 1), syndrome, twoS);
        // sigma is the locator and omega the evaluator. The dividend was x^twoS, built by
        // buildMonomial(twoS, 1), and twoS also sets where the algorithm stops.
        errorLocatorPoly = sigmaOmega[0];
        errorEvaluatorPoly = sigmaOmega[1];
        // 寻找错误定位器的根，以获取消息中存在错误字节的位置
        int[] errorLocations = findErrorLocations(errorLocatorPoly);
        // 计算各个错误值
        int[] errorMagnitudes = findErrorMagnitudes(errorEvaluatorPoly, errorLocatorPoly, errorLocations);
        // received is corrected in place, one position per pass. Positions written before a later
        // bad location stay changed.
        for (int i = 0; i < errorLocations.length; i++) {
            // A location's log is a power of x, and powers count from the end of the big-endian
            // array; with 26 entries, log 3 maps to index 22.
            int position = received.length - 1 - field.log(errorLocations[i]);
            // A log at or beyond the array length would point before index 0, so it is rejected
            // rather than written.
            if (position < 0) {
                throw new ReedSolomonException("Bad error location");
            }
            // 刚刚纠正的数据字节
            received[position] = field.subtract(received[position], errorMagnitudes[i]);
        }
        // 返回纠正的错误数量
        return errorLocations.length;
    }

    /**
     * 运行EEuclideanAlgorithm算法
     *
     * 反复做多项式除法, 直到余式的阶数小于 R / 2
     *
     * @param a    第一个多项式
     * @param row   第二个多项式
     * @param R 纠错码数
     * @return 错误定位多项式和错误评估多项式
     * @throws ReedSolomonException 如果中途出现零多项式或定位多项式常数项为0
     */
    private GenericPolynomial[] runEuclideanAlgorithm(
            GenericPolynomial a,
            GenericPolynomial row,
            int R) throws ReedSolomonException {
        GenericPolynomial b;
        // Orders the operands so a has the higher degree; b becomes the first divisor.
        if (a.degree() < row.degree()) {
            b = a;
            a = row;
        } else {
            b = row;
        }
        // rLast and r hold successive remainders, and tLast and t their matching multipliers,
        // which start at 0 and 1.
        GenericPolynomial rLast = a;
        GenericPolynomial r = b;
        GenericPolynomial tLast = field.zero();
        GenericPolynomial t = field.one();
        // With R = 4 the loop stops as soon as a remainder's degree is at most 1.
        while (r.degree() >= R / 2) {
            GenericPolynomial rLastLast = rLast;
            GenericPolynomial tLastLast = tLast;
            rLast = r;
            tLast = t;
            // Division by a zero remainder is undefined, so the algorithm aborts.
            if (rLast.isZero()) {
                throw new ReedSolomonException("r_{i-1} was zero");
            }
            r = rLastLast;
            GenericPolynomial q = field.zero();
            int denominatorLeadingTerm = rLast.getCoefficient(rLast.degree());
            int dltInverse = field.inverse(denominatorLeadingTerm);
            // Long division of rLastLast by rLast: each step cancels r's leading term using rLast
            // times scale·x^degreeDiff, and adds the same monomial to the quotient q.
            while (r.degree() >= rLast.degree() && !r.isZero()) {
                int degreeDiff = r.degree() - rLast.degree();
                int scale = field.multiply(r.getCoefficient(r.degree()), dltInverse);
                q = q.add(field.buildMonomial(degreeDiff, scale));
                r = r.subtract(rLast.multiplyByMonomial(degreeDiff, scale));
            }
            // Equals tLastLast - q·tLast, the earlier multiplier minus the quotient times the
            // latest one.
            t = q.multiply(tLast).subtract(tLastLast).negate();
        }

        // Dividing both results by t(0) makes the locator's constant term 1; a zero constant has
        // no inverse, hence the exception.
        int sigmaTildeAtZero = t.getCoefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }

        int inverse = field.inverse(sigmaTildeAtZero);
        GenericPolynomial sigma = t.scalarMultiply(inverse);
        GenericPolynomial omega = r.scalarMultiply(inverse);
        return new GenericPolynomial[]{sigma, omega};
    }

    /**
     * 根据错误位置多项式{@code errorLocator},
     * 找到根(误差存在的绝对位置)
     *
     * @param errorLocator 存储错误位置的多项式
     * @return 对应于错误位置的错误位置数组
     * @throws ReedSolomonException 如果找到的根数与多项式的阶数不符
     */
    private int[] findErrorLocations(GenericPolynomial errorLocator)
            throws ReedSolomonException {
        // The degree is the number of errors the locator claims; degree 0 claims none although the
        // syndromes were non-zero.
        int numErrors = errorLocator.degree();
        if (numErrors == 0) {
            throw new ReedSolomonException("Error locator has no roots");
        }
        int[] result = new int[numErrors];
        int e = 0;
        // Tries field elements 1 to size - 1 until numErrors roots are found; each root i records
        // its inverse as the location.
        for (int i = 1; i < field.getSize() && e < numErrors; i++) {
            if (errorLocator.evaluate(i) == 0) {
                result[e] = field.inverse(i);
                e++;
            }
        }
        // Fewer roots than the degree means the locator does not fit the received word, so
        // decoding fails.
        if (e != numErrors) {
            throw new ReedSolomonException("Error locator degree does not match number of roots");
        }
        return result;
    }

    /**
     *
     * 找到error的magnitude
     */
    private int[] findErrorMagnitudes(
            GenericPolynomial errorEvaluator,
            GenericPolynomial errorLocator,
            int[] errorLocations) {
        int errorLocatorDegree = errorLocator.degree();
        int[] formalDerivativeCoefficients = new int[errorLocatorDegree];
        // Builds the formal derivative: the degree-i term becomes degree i - 1, stored at index
        // degree - i. For a degree-3 locator the array has 3 entries, and i = 3 fills index 0.
        for (int i = 1; i <= errorLocatorDegree; i++) {
            formalDerivativeCoefficients[errorLocatorDegree - i] = field.multiply(i, errorLocator.getCoefficient(i));
        }
        GenericPolynomial formalDerivative = new GenericPolynomial(field, formalDerivativeCoefficients);
        int s = errorLocations.length;
        int[] result = new int[s];
        for (int i = 0; i < s; i++) {
            // Each magnitude is minus the evaluator at the location's inverse, times the inverse
            // of the derivative at that same point.
            int xiInverse = field.inverse(errorLocations[i]);
            int numerator = field.subtract(0, errorEvaluator.evaluate(xiInverse));
            int denominator = field.inverse(formalDerivative.evaluate(xiInverse));
            result[i] = field.multiply(numerator, denominator);
        }
        return result;
    }
}
